/*
 * Lists a vendor's storage disclosures as text rows. The "disclosures" array is read once, its
 * length sizes the list, and each row joins whichever of identifier, type and age are present.
 * Colour and font come from the shared text-row base, using the description text colour.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.UIProperty.DetailsUiProperties
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.VendorDetailFragment
import org.json.JSONObject

/** A vendor's device-storage disclosures ("disclosures": identifier, type, max age in seconds), one row each. */
internal class DisclosureAdapter(
    private val disclosureObject: JSONObject,
    val uiProperties: DetailsUiProperties,
    val vendor: JSONObject,
    otConfiguration: OTConfiguration?,
    val vendorData: VendorDetailFragment.VendorData?
) : TextRowAdapter(uiProperties.descriptionProperty.textColor, otConfiguration) {

    private val disclosures = disclosureObject.optJSONArray("disclosures")

    /**
     * A missing "disclosures" array gives an empty list, not an error.
     */
    override fun getItemCount(): Int = disclosures?.length() ?: 0

    override fun rowText(position: Int): CharSequence {
        val disclosure = disclosures?.optJSONObject(position) ?: return ""
        // Empty strings and negative or missing ages are dropped, so {identifier:"uid",
        // maxAgeSeconds:3600} gives "uid · 3600 s".
        val parts = listOfNotNull(
            disclosure.optString("identifier").takeIf { it.isNotEmpty() },
            disclosure.optString("type").takeIf { it.isNotEmpty() },
            disclosure.optLong("maxAgeSeconds", -1).takeIf { it >= 0 }?.let { "$it s" }
        )
        return parts.joinToString(" · ")
    }
}
