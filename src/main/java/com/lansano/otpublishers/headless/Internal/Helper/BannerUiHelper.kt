package com.lansano.otpublishers.headless.Internal.Helper

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences
import org.json.JSONObject

object BannerUiHelper {

    private const val KEY_BANNER_UI = "OT_CMP_BANNER_UI_DATA"

    /** Keeps the banner's UI section; its "general.useRTL" decides the text alignment of the TV lists. */
    @JvmStatic
    fun saveBannerUiData(context: Context, bannerUiData: JSONObject) {
        DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER").getSharedPreferences().edit()
            .putString(KEY_BANNER_UI, bannerUiData.toString()).apply()
    }

    /** True when the saved banner UI asks for right-to-left text or the device is in RTL. */
    @JvmStatic
    fun shouldAlignTextToStart(context: Context): Boolean {
        val saved = DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER").getSharedPreferences()
            .getString(KEY_BANNER_UI, null)
        val useRtl = saved?.let {
            try {
                JSONObject(it).optJSONObject("general")?.optBoolean("useRTL") ?: false
            } catch (e: Exception) {
                false
            }
        } ?: false
        return useRtl || LayoutDirectionHelper.isRtl(context)
    }
}
