/*
 * Wraps the app's default SharedPreferences for single-key writes and removals, and offers a
 * static routine that wipes stored additional-consent data. Writes go through apply(), which
 * queues the change and returns before it reaches disk.
 */
package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lansano.otpublishers.headless.Internal.Helper.ConsentLogger;
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceWriter;
import com.lansano.otpublishers.headless.gpp.GppDataStorage;

public final class PreferenceStore{
    
    public final SharedPreferences preferences;
    
    public PreferenceStore(@NonNull Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final void putString(@NonNull String key, @Nullable String value) {
        PreferenceWriter.putString(preferences, key, value);
    }

    /**
     * Takes the value before the key, the reverse of putString, so check the argument order at
     * call sites.
     */
    public final void putInt(int value, @NonNull String key) {
        preferences.edit().putInt(key, value).apply();
    }

    public final void removeKey(String key){
        // When the key is absent, no editor is opened and nothing is written.
        if (preferences.contains(key)) {
            preferences.edit().remove(key).apply();
        }
    }
    /**
     * Clears GPP data and consent-logger data, then removes two additional-consent keys from the
     * default preferences. Each removal builds a fresh PreferenceStore over that same default
     * file.
     */
    public static void clearAdditionalConsent(Context context) {
        GppDataStorage mGPPDataStorage = new GppDataStorage(context);
        mGPPDataStorage.clearGppData();
        // Its return value is unused; the call runs only before clearData.
        ConsentLogger.getInstance(true);
        ConsentLogger.clearData(context);
        new PreferenceStore(context).removeKey("IABTCF_AddtlConsent");
        new PreferenceStore(context).removeKey("IABGPP_TCFEU2_AddtlConsent");
    }

}
