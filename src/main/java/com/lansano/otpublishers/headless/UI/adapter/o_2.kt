package com.lansano.otpublishers.headless.UI.adapter

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.UIProperty.z
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.TextRowAdapter
import org.json.JSONArray
import org.json.JSONObject

/** Obfuscated data-declaration list of the vendor-detail screen: one row per declared data category ("name", or the id). */
internal class o_2(
    private val declarations: JSONArray,
    textColor: String,
    val ui: z?,
    configuration: OTConfiguration?,
    val retention: JSONObject?,
    val unit: String?
) : TextRowAdapter(textColor, configuration) {

    override fun getItemCount(): Int = declarations.length()

    override fun rowText(position: Int): CharSequence =
        declarations.optJSONObject(position)?.optString("name") ?: declarations.optString(position)
}
