/*
 * Lists a purpose's illustration texts as plain rows, one per array element, with colour and font
 * applied by the shared text-row base.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.content.Context
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.UIProperty.DetailsUiProperties
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData
import org.json.JSONArray

/** The IAB illustrations (example texts) of a purpose, one row each. */
internal class IllustrationDetailsAdapter(
    val context: Context,
    private val illustrations: JSONArray,
    textColor: String,
    val detailsUiProperties: DetailsUiProperties?,
    configuration: OTConfiguration?,
    val uiProperties: DetailsUiProperties,
    val pcData: PCData
) : TextRowAdapter(textColor, configuration) {

    override fun getItemCount(): Int = illustrations.length()

    /**
     * optString shows a non-string element as its string form and an out-of-range index as an
     * empty string.
     */
    override fun rowText(position: Int): CharSequence = illustrations.optString(position)
}
