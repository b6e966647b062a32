/*
 * Both checks pass their arguments unchanged to StringUtils and return its answer.
 */
package com.lansano.otpublishers.headless.Internal

import android.content.Context

object CommonUtils {

    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = StringUtils.isNullOrEmpty(value)

    @JvmStatic
    fun useAppCompatTheme(context: Context): Boolean = StringUtils.requiresAppCompatTheme(context)
}
