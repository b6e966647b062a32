package com.lansano.otpublishers.headless.Internal

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences
import com.lansano.otpublishers.headless.Public.DataModel.OTProfileSyncParams
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams

/** Obfuscated string and context helpers used by the vendor-detail fragment. */
object d_2 {

    /** Whether [value] is null or empty (see [StringUtils.isNullOrEmpty]). */
    @JvmStatic
    fun d(value: String?): Boolean = StringUtils.isNullOrEmpty(value)

    /** Opens [url] in the browser. */
    @JvmStatic
    fun a(context: Context, url: String) = StringUtils.openUrl(context, url)

    /** The SDK parameters kept in the default-user preferences (country, region, profile sync). */
    @JvmStatic
    fun getSDKParams(context: Context): OTSdkParams {
        val preferences = DefaultUserPreferences(context, "OTT_DEFAULT_USER").getSharedPreferences()
        val syncParams = OTProfileSyncParams(
            syncProfile = preferences.getString("OTT_PROFILE_SYNC_PROFILE_STRING", null),
            syncProfileAuth = preferences.getString("OTT_PROFILE_SYNC_PROFILE_AUTH", null),
            identifier = preferences.getString("OTT_DATA_SUBJECT_IDENTIFIER", null),
            identifierType = preferences.getString("OTT_IDENTIFIER_TYPE", null)
        )
        return OTSdkParams(
            countryCode = preferences.getString("OTT_COUNTRY_CODE", null),
            regionCode = preferences.getString("OTT_REGION_CODE", null),
            profileSyncParams = syncParams,
            ucPurposeFlowEnabled = preferences.getString("OTT_UC_PURPOSE_FLOW_ENABLED", null)
        )
    }
}
