package com.lansano.otpublishers.headless.UI.UIProperty

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences
import com.lansano.otpublishers.headless.UI.Helper.TextAlignParser
import com.lansano.otpublishers.headless.cmp.PcUiDataParser
import org.json.JSONObject

/** The UI properties of the stored CMP data (preference center and vendor list), in the device's theme mode. */
class UIPropertyProvider(private val context: Context) {

    private val themeMode = TextAlignParser.getThemeMode(context, null)
    private val preferences = DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER").getSharedPreferences()

    /** The preference center's UI; null when no preference-center data is stored. */
    val generalUiProperty: GeneralUiProperty? by lazy {
        stored("OT_CMP_PC_DATA")?.takeIf { it.has("pcUIData") }?.let {
            PcUiDataParser(themeMode, context).parseUiData(it, false).pcUIProperty
        }
    }

    /** The vendor-detail UI; null when no vendor data is stored. */
    val detailsUiProperties: DetailsUiProperties? by lazy {
        stored("OT_CMP_VENDOR_DATA")?.let { PcUiDataParser(themeMode, context).parseVendorListUi(it, false, null) }
    }

    private fun stored(key: String): JSONObject? = try {
        preferences.getString(key, null)?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) }
    } catch (e: Exception) {
        null
    }
}
