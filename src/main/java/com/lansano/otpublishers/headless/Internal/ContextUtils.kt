package com.lansano.otpublishers.headless.Internal

import android.content.Context

object ContextUtils {

    /** True when the SDK's screens must wrap their inflater in an AppCompat theme. */
    @JvmStatic
    fun isAppCompatTheme(context: Context): Boolean = StringUtils.requiresAppCompatTheme(context)
}
