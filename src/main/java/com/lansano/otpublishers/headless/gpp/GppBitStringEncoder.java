/*
 * Concatenates the map values of the given keys, in the order of the keys array, into one string;
 * a key missing from the map adds nothing and is logged as an error.
 */
package com.lansano.otpublishers.headless.gpp;

import android.util.Log;

import com.lansano.otpublishers.headless.Internal.Helper.GppLogHelper;

import java.util.HashMap;

public final class GppBitStringEncoder {

    public static String encodeToBitString(HashMap<String, String> values, String[] keys) {
        StringBuilder resultStringBuilder = new StringBuilder();

        for (final String key : keys) {
            if (values.containsKey(key)) {
                resultStringBuilder.append(values.get(key));
            } else {
                GppLogHelper.log("encodeToBitString: field not found ", Log.ERROR, key, "GPPHeader");
            }
        }

        return resultStringBuilder.toString();
    }
}
