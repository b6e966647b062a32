package com.lansano.otpublishers.headless.cmp.api

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences

/**
 * Makes the preference-center data of the CMP flow available: the data is the one stored with the banner
 * and preference-center responses (OT_CMP_PC_DATA); the callback is told whether it is there.
 */
class CmpApiClient(@Suppress("UNUSED_PARAMETER") context: Context) {

    fun fetchData(context: Context, lifecycleOwner: LifecycleOwner, callback: CmpApiCallback) {
        val pcData = DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER").getSharedPreferences()
            .getString("OT_CMP_PC_DATA", null)
        if (pcData.isNullOrEmpty()) {
            callback.onDataFetched(false, "Preference center data not available")
        } else {
            callback.onDataFetched(true, "Preference center data available")
        }
    }
}
