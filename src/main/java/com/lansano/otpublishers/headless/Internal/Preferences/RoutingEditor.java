/*
 * Splits one batch of edits across two SharedPreferences files. Each put or remove asks
 * UserPreferenceKeys.isUserPreference(key) and sends the change to the user-file editor when that
 * is true, otherwise to the common-file editor. Both editors are created once in the constructor,
 * so changes pile up on them until apply or commit flushes both. RoutingSharedPreferences returns
 * this single instance from every edit() call, so all its callers share one pending batch.
 */
package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lansano.otpublishers.headless.Internal.Constants.UserPreferenceKeys;

import java.util.Set;

public final class RoutingEditor implements SharedPreferences.Editor {

    /**
     * Editor for keys that are not user preferences; it receives everything not routed to
     * userEditor.
     */
    @NonNull public final SharedPreferences.Editor commonEditor;
    @NonNull public final SharedPreferences.Editor userEditor;

    public RoutingEditor(@NonNull SharedPreferences commonPreferences, @NonNull SharedPreferences userPreferences) {
        this.commonEditor = commonPreferences.edit();
        this.userEditor = userPreferences.edit();
    }

    @Override
    public void apply() {
        // The two files are written separately, with no atomicity between them, so one may be
        // updated without the other.
        commonEditor.apply();
        userEditor.apply();
    }

    @NonNull
    @Override
    public SharedPreferences.Editor clear() {
        commonEditor.clear();
        // Both files are marked for clearing. As with any SharedPreferences editor, the clear runs
        // before the batched puts when it is applied, whatever order the calls came in.
        userEditor.clear();
        return this;
    }

    @Override
    public boolean commit() {
        // Both editors are committed, even if the first one fails.
        boolean commonCommitted = commonEditor.commit();
        boolean userCommitted = userEditor.commit();
        // Returns false if either commit failed, yet a failure in one file does not undo the
        // changes already committed to the other.
        return commonCommitted && userCommitted;
    }

    @NonNull
    @Override
    public SharedPreferences.Editor putBoolean(final String key, final boolean value) {
        // The routing rule used by every put and by remove. A key flagged as a user preference
        // lands only in the user file, and any other key lands only in the common file.
        if (UserPreferenceKeys.isUserPreference(key)) {
            userEditor.putBoolean(key, value);
        } else {
            commonEditor.putBoolean(key, value);
        }
        return this;
    }

    @NonNull
    @Override
    public SharedPreferences.Editor putFloat(final String key, final float value) {
        if (UserPreferenceKeys.isUserPreference(key)) {
            userEditor.putFloat(key, value);
        } else {
            commonEditor.putFloat(key, value);
        }
        return this;
    }

    @NonNull
    @Override
    public SharedPreferences.Editor putInt(final String key, final int value) {
        if (UserPreferenceKeys.isUserPreference(key)) {
            userEditor.putInt(key, value);
        } else {
            commonEditor.putInt(key, value);
        }
        return this;
    }

    @NonNull
    @Override
    public SharedPreferences.Editor putLong(final String key, final long value) {
        if (UserPreferenceKeys.isUserPreference(key)) {
            userEditor.putLong(key, value);
        } else {
            commonEditor.putLong(key, value);
        }
        return this;
    }

    @NonNull
    @Override
    public SharedPreferences.Editor putString(final String key, @Nullable final String value) {
        if (UserPreferenceKeys.isUserPreference(key)) {
            userEditor.putString(key, value);
        } else {
            commonEditor.putString(key, value);
        }
        return this;
    }

    @NonNull
    @Override
    public SharedPreferences.Editor putStringSet(final String key, @Nullable final Set<String> values) {
        if (UserPreferenceKeys.isUserPreference(key)) {
            userEditor.putStringSet(key, values);
        } else {
            commonEditor.putStringSet(key, values);
        }
        return this;
    }

    @NonNull
    @Override
    public SharedPreferences.Editor remove(final String key) {
        if (UserPreferenceKeys.isUserPreference(key)) {
            // Removes the key only from the file its name routes to, so a copy of the same key in
            // the other file is left in place.
            userEditor.remove(key);
        } else {
            commonEditor.remove(key);
        }
        return this;
    }

}
