/*
 * Converts ints and booleans into 0 or 1 flags.
 */
package com.lansano.otpublishers.headless.cmp.consent;

public final class ConsentBoolUtils {

    /**
     * Zero and every negative value give 0.
     */
    public static final int positiveToInt(final int i) {
        return (i > 0) ? 1 : 0;
    }

    public static final int booleanToInt(final boolean b) {
        return b ? 1 : 0;
    }
}
