package com.lansano.otpublishers.headless.Internal.Network

import android.content.Context
import android.content.SharedPreferences
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams

class ConsentApiClient(@Suppress("UNUSED_PARAMETER") context: Context) {

    /** A user is anonymous when neither the SDK parameters nor the preferences name a data subject. */
    fun isAnonymousUser(sdkParams: OTSdkParams, preferences: SharedPreferences): Boolean {
        val identifier = sdkParams.getOtProfileSyncParams()?.getIdentifier()
            ?: preferences.getString("OTT_DATA_SUBJECT_IDENTIFIER", null)
        return identifier.isNullOrEmpty()
    }
}
