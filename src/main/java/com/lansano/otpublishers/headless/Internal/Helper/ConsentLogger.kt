package com.lansano.otpublishers.headless.Internal.Helper

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences

/** Keeps the consent-log entries (the interactions sent for logging) in the SDK's preferences. */
class ConsentLogger private constructor(val enabled: Boolean) {

    companion object {
        private const val KEY_CONSENT_LOG = "OT_CMP_CONSENT_LOG"

        @Volatile
        private var instance: ConsentLogger? = null

        @JvmStatic
        fun getInstance(enabled: Boolean): ConsentLogger =
            instance?.takeIf { it.enabled == enabled } ?: ConsentLogger(enabled).also { instance = it }

        /** Removes the stored consent-log entries. */
        @JvmStatic
        fun clearData(context: Context) {
            DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER").getSharedPreferences().edit()
                .remove(KEY_CONSENT_LOG).apply()
        }
    }
}
