/*
 * Reports a right-to-left layout from the context's current resource configuration, not from any
 * view.
 */
package com.lansano.otpublishers.headless.Internal.Helper

import android.content.Context
import android.view.View

object LayoutDirectionHelper {

    @JvmStatic
    fun isRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
