/*
 * Casts any object to MediaParser.InputReader; a null passes through, and any other type throws
 * ClassCastException.
 */
package app.mediaparser;

import android.media.MediaParser.InputReader;

public abstract class InputReaderCasts {

    public static InputReader castToInputReader(Object inputReader) {
        return (InputReader) inputReader;
    }

}
