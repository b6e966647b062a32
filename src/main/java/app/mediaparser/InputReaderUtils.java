/*
 * Returns the total input length reported by the reader's getLength, without changing it.
 */
package app.mediaparser;

import android.media.MediaParser.InputReader;

public abstract class InputReaderUtils {

    public static long readLength(InputReader inputReader) {
        return inputReader.getLength();
    }

}
