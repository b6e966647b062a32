/*
 * Presents two preference files as one SharedPreferences. Every read and contains check picks the
 * user file or the common file with UserPreferenceKeys.isUserPreference(key), and edit() hands
 * back a RoutingEditor over the same two files, so writes land where reads will look. The user
 * file is opened in the constructor, its name built from a fixed prefix plus a suffix that
 * ProfileStorage gives for the profile id. Change listeners are attached to both files.
 */
package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lansano.otpublishers.headless.Internal.Constants.UserPreferenceKeys;
import com.lansano.otpublishers.headless.Internal.Helper.SharedPreferencesFactory;
import com.lansano.otpublishers.headless.Internal.profile.ProfileStorage;

import java.util.Map;
import java.util.Set;

// Keys flagged as user preferences are read from the profile-specific store, all others from the common store.
public final class RoutingSharedPreferences implements SharedPreferences {

    @NonNull public final SharedPreferences commonPreferences;
    @NonNull public final SharedPreferences userPreferences;
    /**
     * A single editor shared by all edit() calls, so an apply or commit by any caller flushes
     * every change still pending on it.
     */
    @NonNull public final RoutingEditor editor;

    public RoutingSharedPreferences(@NonNull Context context, @NonNull SharedPreferences commonPreferences, @Nullable String profileId) {
        this.commonPreferences = commonPreferences;
        ProfileStorage profileStorage = new ProfileStorage(context);
        // May be null, for example when no suffix exists for the profile id; the next line then
        // falls back to the default suffix.
        String storageSuffix = profileStorage.getStorageSuffix(profileId);
        // Mode 0 is Context.MODE_PRIVATE. The common file comes in from the caller, but the user
        // file is chosen here and is fixed for the life of this object.
        this.userPreferences = SharedPreferencesFactory.getSharedPreferences(new StringBuilder("com.lansano.otpublishers.headless.preference.OT_CMP_USER."), storageSuffix == null ? profileStorage.getDefaultStorageSuffix() : storageSuffix, context, 0);
        this.editor = new RoutingEditor(commonPreferences, userPreferences);
    }

    @Override
    public boolean contains(final String key) {
        // Only the routed file is checked, so a user-preference key held in the common file
        // reports false.
        return UserPreferenceKeys.isUserPreference(key) ? userPreferences.contains(key) : commonPreferences.contains(key);
    }

    @NonNull
    @Override
    public Editor edit() {
        return editor;
    }

    @Nullable
    @Override @Deprecated
    public Map<String, ?> getAll() {
        return null;
    }

    @Override
    public boolean getBoolean(final String key, final boolean defValue) {
        // Like the other getters, this returns defValue when the routed file lacks the key, even
        // if the other file holds it.
        return UserPreferenceKeys.isUserPreference(key) ? userPreferences.getBoolean(key, defValue) : commonPreferences.getBoolean(key, defValue);
    }

    @Override
    public float getFloat(final String key, final float defValue) {
        return UserPreferenceKeys.isUserPreference(key) ? userPreferences.getFloat(key, defValue) : commonPreferences.getFloat(key, defValue);
    }

    @Override
    public int getInt(final String key, final int defValue) {
        return UserPreferenceKeys.isUserPreference(key) ? userPreferences.getInt(key, defValue) : commonPreferences.getInt(key, defValue);
    }

    @Override
    public long getLong(final String key, final long defValue) {
        return UserPreferenceKeys.isUserPreference(key) ? userPreferences.getLong(key, defValue) : commonPreferences.getLong(key, defValue);
    }

    @Nullable
    @Override
    public String getString(final String key, @Nullable final String defValue) {
        return UserPreferenceKeys.isUserPreference(key) ? userPreferences.getString(key, defValue) : commonPreferences.getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(final String key, @Nullable final Set<String> defValues) {
        return UserPreferenceKeys.isUserPreference(key) ? userPreferences.getStringSet(key, defValues) : commonPreferences.getStringSet(key, defValues);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(@Nullable final OnSharedPreferenceChangeListener listener) {
        // A change in either file fires the listener. Android passes that file's own
        // SharedPreferences to the callback, not this wrapper, and keeps only a weak reference to
        // the listener.
        commonPreferences.registerOnSharedPreferenceChangeListener(listener);
        userPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(@Nullable final OnSharedPreferenceChangeListener listener) {
        commonPreferences.unregisterOnSharedPreferenceChangeListener(listener);
        // Removed from both files, mirroring the registration, so no callbacks stay attached to
        // either file.
        userPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

}
