package com.lansano.otpublishers.headless.UI.mobiledatautils

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

object DeviceSupportUtils {

    /** A QR code stands in for a link on a TV, where links can't be opened. */
    @JvmStatic
    fun canShowQrCode(activity: Activity?, tag: String): Boolean {
        activity ?: return false
        val uiModeManager = activity.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }
}
