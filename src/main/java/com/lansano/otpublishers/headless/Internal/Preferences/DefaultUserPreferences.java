/*
 * Opens one preferences file at construction; getSharedPreferences, getPreferences and
 * getCommonPreferences all return that instance.
 */
package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * The SDK's default-user preferences file: "com.lansano.otpublishers.headless.preference" followed by the
 * given name (".OT_CMP_DEFAULT_USER" for the CMP flow, "OTT_DEFAULT_USER" otherwise).
 */
public final class DefaultUserPreferences {

    /**
     * Joined to the name with no separator, so any dot must come from the name itself:
     * "OTT_DEFAULT_USER" gives "...preferenceOTT_DEFAULT_USER".
     */
    public static final String PREFIX = "com.lansano.otpublishers.headless.preference";

    @NonNull
    private final SharedPreferences sharedPreferences;

    public DefaultUserPreferences(@NonNull Context context, @NonNull String name) {
        // Defaults to MODE_PRIVATE.
        this(context, name, Context.MODE_PRIVATE);
    }

    public DefaultUserPreferences(@NonNull Context context, @NonNull String name, int mode) {
        // The file is opened once here, so later getter calls do no lookup.
        sharedPreferences = context.getSharedPreferences(PREFIX + name, mode);
    }

    @NonNull
    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    @NonNull
    public SharedPreferences getPreferences() {
        return sharedPreferences;
    }

    @NonNull
    public SharedPreferences getCommonPreferences() {
        return sharedPreferences;
    }
}
