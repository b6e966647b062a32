/*
 * Fills the vendor detail fragment's disclosure and domain sections from one vendor's fetched
 * disclosures JSON. handleDisclosures reads the fragment's shared state (uiProperties,
 * otConfiguration, vendorData, storedContext) and sets visibility, layout managers and adapters on
 * two RecyclerViews. A null disclosures object or null uiProperties leaves every view untouched.
 * JSON errors are logged, not thrown.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.DisclosureAdapter
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.DomainUsedAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A focused helper that handles vendor disclosure and domain-used UI.
 */
class VendorDisclosureHandler(
    private val fragment: VendorDetailFragment,
    private val vendor: JSONObject,
) {
    fun handleDisclosures(disclosures: JSONObject?) {
        OTLogger.a("VendorDetail", "onDisclosureFetched: $disclosures")
        // A null result returns before any view change, so both sections keep whatever visibility
        // they already had.
        disclosures ?: return
        // Both adapters need the UI properties for styling, so without them the method stops here.
        val uiProperties = fragment.uiProperties ?: return
        val disclosureAdapter = DisclosureAdapter(
            disclosureObject = disclosures,
            uiProperties = uiProperties,
            vendor = vendor,
            otConfiguration = fragment.otConfiguration,
            vendorData = fragment.vendorData,
        )
        try {
            // An empty object hides the whole disclosure layout, but a non-empty domains array
            // further down can make it visible again.
            if (JsonUtils.isEmpty(disclosures)) {
                fragment.disclosureLyt.visibility = View.GONE
            }
            // The disclosure list is shown only when a "disclosures" array holds at least one
            // entry, so {"domains":["a"]} skips it and shows only the domains.
            if (!JsonUtils.isEmpty(disclosures) && disclosures.has("disclosures")) {
                if (disclosures.getJSONArray("disclosures").length() > 0) {
                    fragment.disclosureLyt.visibility = View.VISIBLE
                    fragment.disclosureLabel.visibility = View.VISIBLE
                    fragment.disclosureRv.layoutManager =
                        LinearLayoutManager(fragment.storedContext)
                    fragment.disclosureRv.adapter = disclosureAdapter
                }
            }

            // show the domains used by the vendor, if any
            val domains =
                if (disclosures.has("domains")) disclosures.getJSONArray("domains") else JSONArray()
            // A missing "domains" key yields an empty array, which hides only the domain title and
            // not the layout.
            if (domains == null || domains.length() <= 0) {
                fragment.domainUsedTitle.visibility = View.GONE
                OTLogger.a("VendorDetail", "empty domains for vendor id " + fragment.vendorId)
            } else {
                fragment.disclosureLyt.visibility = View.VISIBLE
                fragment.domainUsedTitle.visibility = View.VISIBLE
                fragment.domainUsedTitle.text =
                    fragment.vendorData?.name
                ViewCompat.setAccessibilityHeading(fragment.domainUsedTitle, true)
                // When vendorData is null, the adapter is null and the domain list gets no
                // adapter.
                val adapter = fragment.vendorData?.let { vendorData ->
                    DomainUsedAdapter(
                        domainUsedList = domains,
                        vendorDataObj = vendorData,
                        uiProperties = uiProperties,
                        otConfiguration = fragment.otConfiguration
                    )
                }
                fragment.domainUsedRv.layoutManager =
                    LinearLayoutManager(fragment.storedContext)
                fragment.domainUsedRv.adapter = adapter
            }

        } catch (e: JSONException) {
            // getJSONArray throws when a key holds a non-array, and views already changed before
            // that call stay as they were set.
            OTLogger.c("VendorDetail", "showVendorDisclosureDetails: $e")
        }
    }
}
