package com.lansano.otpublishers.headless.cmp.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.cmp.ui.datamodels.a_2 as VendorListData

/** Obfuscated "powered by" logo helper of the vendor-detail screen. */
object a_2 {

    /** Shows or hides the logo (see [PoweredByLogoHelper.addPoweredBy]). */
    @JvmStatic
    fun a(screen: String, show: Boolean, root: View) = PoweredByLogoHelper.addPoweredBy(screen, show, root)

    /** Styles the logo text: the vendor-name text colour and the configured typeface. */
    @JvmStatic
    fun a(logo: TextView, configuration: OTConfiguration?, labels: VendorListData.Labels?) {
        labels?.I?.c?.takeIf { it.isNotEmpty() }?.let { logo.setTextColor(Color.parseColor(it)) }
        configuration?.getOtTypeFaceMap(labels?.I?.getFontProperty()?.d)?.let { logo.typeface = it }
    }
}
