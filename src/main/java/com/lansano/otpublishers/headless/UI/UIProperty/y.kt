package com.lansano.otpublishers.headless.UI.UIProperty

import android.content.Context
import com.lansano.otpublishers.headless.cmp.PcUiDataParser
import com.lansano.otpublishers.headless.cmp.ui.datamodels.c_2

/** Obfuscated provider of the vendor-detail screen's data, in theme mode [themeMode]. */
class y(private val themeMode: Int, private val context: Context) {

    /** Global UI settings: links are underlined. */
    fun b(): s_2 = s_2(true)

    /** The vendor-detail texts and UI from the stored vendor data; null when none is stored. */
    fun a(themeMode: Int, context: Context): c_2? =
        PcUiDataParser(themeMode, context).loadVendorData()?.let { c_2.from(it) }
}
