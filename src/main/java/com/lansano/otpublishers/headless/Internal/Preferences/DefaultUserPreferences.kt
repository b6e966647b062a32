package com.lansano.otpublishers.headless.Internal.Preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's default-user preferences file: "com.lansano.otpublishers.headless.preference" followed by
 * [name] (".OT_CMP_DEFAULT_USER" for the CMP flow, "OTT_DEFAULT_USER" otherwise).
 */
class DefaultUserPreferences @JvmOverloads constructor(
    context: Context,
    name: String,
    mode: Int = Context.MODE_PRIVATE
) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREFIX + name, mode)

    fun getPreferences(): SharedPreferences = sharedPreferences

    fun getCommonPreferences(): SharedPreferences = sharedPreferences

    companion object {
        const val PREFIX = "com.lansano.otpublishers.headless.preference"
    }
}
