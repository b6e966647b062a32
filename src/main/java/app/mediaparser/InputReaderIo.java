/*
 * Forwards to InputReader.read to fill bytes from startIndex for up to length bytes. It returns
 * the reader's result, and any IOException propagates to the caller.
 */
package app.mediaparser;

import android.media.MediaParser.InputReader;

import java.io.IOException;

public abstract class InputReaderIo {

    public static int readBytes(InputReader inputReader, byte[] bytes, int startIndex, int length) throws IOException {
        return inputReader.read(bytes, startIndex, length);
    }

}
