/*
 * Lists the domains a vendor uses as text rows, one per array entry. Each row shows the domain,
 * followed by its use when one is given.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.UIProperty.DetailsUiProperties
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.VendorDetailFragment
import org.json.JSONArray

/** The domains a vendor uses ("domain" and its "use"), one row each. */
internal class DomainUsedAdapter(
    private val domainUsedList: JSONArray,
    val vendorDataObj: VendorDetailFragment.VendorData,
    val uiProperties: DetailsUiProperties,
    otConfiguration: OTConfiguration?
) : TextRowAdapter(uiProperties.descriptionProperty.textColor, otConfiguration) {

    override fun getItemCount(): Int = domainUsedList.length()

    override fun rowText(position: Int): CharSequence {
        // An entry that is not an object is shown as its plain string value.
        val domain = domainUsedList.optJSONObject(position) ?: return domainUsedList.optString(position)
        val use = domain.optString("use")
        // {domain:"example.com", use:"analytics"} gives "example.com: analytics"; with no use it
        // gives just "example.com".
        return if (use.isEmpty()) domain.optString("domain") else "${domain.optString("domain")}: $use"
    }
}
