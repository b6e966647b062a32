package com.lansano.otpublishers.headless.Internal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.R as AppCompatR
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences

/** String checks and small context helpers of the consent SDK. */
object StringUtils {

    private const val CONSENT_LOG_STATUS = "OT_CMP_CONSENT_LOG_STATUS"

    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value == null || value.isEmpty() || value == "null"

    @JvmStatic
    fun isEmpty(value: String?): Boolean = isNullOrEmpty(value)

    /** Consent-log status kept in the CMP preferences: -1 when never set. */
    @JvmStatic
    fun getConsentLogStatus(context: Context): Int =
        DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER").getSharedPreferences().getInt(CONSENT_LOG_STATUS, -1)

    @JvmStatic
    fun setConsentLogStatus(status: Int, context: Context) {
        DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER").getSharedPreferences().edit()
            .putInt(CONSENT_LOG_STATUS, status).apply()
    }

    /** Whether the Google Play services package is installed (needed for the advertising id). */
    @JvmStatic
    fun isGooglePlayServicesAvailable(context: Context): Boolean = try {
        context.packageManager.getPackageInfo("com.google.android.gms", 0)
        true
    } catch (e: Exception) {
        false
    }

    /** Opens [url] in the browser (an http scheme is added when it has none). */
    @JvmStatic
    fun openUrl(context: Context, url: String?) {
        if (isNullOrEmpty(url)) return
        val target = if (url!!.contains("://")) url else "https://$url"
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(target)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            OTLogger.logError("OneTrust", "No activity found to open $target")
        }
    }

    /** True when the context's theme is not an AppCompat theme, so the SDK's views need one. */
    @JvmStatic
    fun requiresAppCompatTheme(context: Context): Boolean {
        val attributes = context.obtainStyledAttributes(intArrayOf(AppCompatR.attr.colorPrimary))
        val hasAppCompatAttr = attributes.hasValue(0)
        attributes.recycle()
        return !hasAppCompatAttr
    }

    @JvmStatic
    fun shouldUseAppCompatTheme(context: Context): Boolean = requiresAppCompatTheme(context)
}
