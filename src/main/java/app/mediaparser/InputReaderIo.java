package app.mediaparser;

import android.media.MediaParser.InputReader;

public abstract class InputReaderIo {

    public static int readBytes(InputReader inputReader, byte[] bytes, int startIndex, int length) {
        return inputReader.read(bytes, startIndex, length);
    }

}
