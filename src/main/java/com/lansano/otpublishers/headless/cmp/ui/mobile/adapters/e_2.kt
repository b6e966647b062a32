package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.UIProperty.z
import org.json.JSONArray
import org.json.JSONObject

/**
 * Obfuscated purpose list of the vendor-detail screen: each purpose's "name", with its data retention
 * from [retention] (purpose id -> days) and [unit] when given.
 */
internal class e_2(
    private val purposes: JSONArray,
    textColor: String,
    val ui: z?,
    configuration: OTConfiguration?,
    private val retention: JSONObject?,
    private val unit: String?
) : TextRowAdapter(textColor, configuration) {

    override fun getItemCount(): Int = purposes.length()

    override fun rowText(position: Int): CharSequence {
        val purpose = purposes.optJSONObject(position) ?: return purposes.optString(position)
        val name = purpose.optString("name")
        val days = retention?.optString(purpose.optString("id"))?.takeIf { it.isNotEmpty() } ?: return name
        return "$name ($days ${unit.orEmpty()})".replace(" )", ")")
    }
}
