package com.lansano.otpublishers.headless.cmp.ui

import android.view.View
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.R

object PoweredByLogoHelper {

    /** Shows or hides the screen's "powered by" logo (the view view_powered_by_logo in [root]). */
    @JvmStatic
    fun addPoweredBy(screen: String, show: Boolean, root: View) {
        val logo = root.findViewById<View>(R.id.view_powered_by_logo)
        if (logo == null) {
            OTLogger.logDebug("OneTrust", "$screen has no powered-by logo view")
            return
        }
        logo.visibility = if (show) View.VISIBLE else View.GONE
    }
}
