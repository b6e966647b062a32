/*
 * Tests whether an int equals zero, as a static helper.
 */
package com.lansano.otpublishers.headless.UI.extensions;

public final class ZeroValueUtils {

    public static final boolean isZero(int value) {
        return value == 0;
    }
}
