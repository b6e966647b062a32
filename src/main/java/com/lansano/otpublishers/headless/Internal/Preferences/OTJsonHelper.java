/*
 * Stores a nested JSON object under a key in a root object, logging a JSONException instead of
 * throwing it, so callers need no try block.
 */
package com.lansano.otpublishers.headless.Internal.Preferences;

import androidx.annotation.NonNull;

import com.lansano.otpublishers.headless.Internal.Helper.JsonErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class OTJsonHelper {

    public static void putJsonObject(@NonNull String key, @NonNull JSONObject rootObject,
            @NonNull JSONObject dataObject) {
        try {
            rootObject.put(key, dataObject);
        } catch (JSONException ex) {
            // The exception is swallowed after logging, so callers cannot tell whether the key was
            // added.
            JsonErrorLogger.logError(ex, new StringBuilder("Exception thrown while constructing ott data, err : "), 3,
                    "OTSharedPreferenceHelper");
        }
    }

}
