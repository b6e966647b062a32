/*
 * Maps int flags to Android visibility codes and color strings to color ints.
 */
package com.lansano.otpublishers.headless.cmp.ui;

import android.graphics.Color;

import org.jetbrains.annotations.Nullable;

public final class ColorVisibilityUtils {

    /**
     * Only 0 and 1 give 0 (View.VISIBLE); anything else, such as -1 or 2, gives 8 (View.GONE).
     */
    public static final int toVisibility(final int i) {
        return i != -1 && (i == 0 || i == 1) ? 0 : 8;
    }

    public static int parseColor(String str) {
        return parseColorOrDefault(0, str);
    }

    /**
     * Null, empty or unparsable text such as "blue1" returns defaultColor; parseColor passes 0.
     */
    public static final int parseColorOrDefault(final int defaultColor, @Nullable final String str) {
        int color = defaultColor;
        if (str != null && str.length() > 0) {
            try {
                color = Color.parseColor(str);
            } catch (IllegalArgumentException unused) {
                color = defaultColor;
            }
        }
        return color;
    }

}
