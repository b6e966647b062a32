/*
 * Builds the vendor list from the stored active vendor list JSON in the ".OT_CMP_DEFAULT_USER"
 * preferences and redraws it into one FrameLayout whenever the filter changes. onCreateView
 * creates the frame and renders once, and onFilterSelected replaces the filter state and renders
 * again. Render returns early while the frame is null, so filter calls made before the view exists
 * only store state. The list view itself comes from TvListSheet.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Event.UiEventListener
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTVendorUtils
import com.lansano.otpublishers.headless.UI.UIProperty.GeneralUiProperty
import com.lansano.otpublishers.headless.cmp.ui.tv.loadPcData
import org.json.JSONObject

/**
 * The TV vendor list: the vendors of the stored IAB ("iab") or Google ("google") vendor list, by name,
 * limited to those with one of the [purposeMap] purposes when [filterPurposes] is set. The filter screen
 * (VendorListFilterFragment) reports its selection through [onFilterSelected].
 */
class FilterSelectionListener : BottomSheetDialogFragment() {

    var otPublishersSdk: OTPublishersHeadlessSDK? = null
    var vendorUtils: OTVendorUtils? = null
    /**
     * Filtering applies only when this is true and purposeMap has keys; otherwise every vendor is
     * listed.
     */
    var filterPurposes = false
    /**
     * Render reads only the keys, as strings; the values are not used.
     */
    var purposeMap: HashMap<*, *> = HashMap<String, String>()
    /**
     * Only the exact value "google" selects the Google list; any other value reads the IAB list.
     * onFilterSelected lowercases, so "GOOGLE" becomes "google".
     */
    var vendorType = "iab"

    private var eventListener: UiEventListener? = null
    private var actionListener: TvPcListener.PreferenceCenterActionListener? = null
    private var otConfiguration: OTConfiguration? = null
    private var uiProperty: GeneralUiProperty? = null
    private var content: FrameLayout? = null

    fun setEventListener(listener: UiEventListener?) {
        eventListener = listener
    }

    fun setActionListener(listener: TvPcListener.PreferenceCenterActionListener) {
        actionListener = listener
    }

    /** Takes the UI configuration and the preference center's UI properties for the list's colours. */
    fun setOTPCUIProperties(configuration: OTConfiguration?) {
        otConfiguration = configuration
    }

    /** Applies the filter: the selected purposes (group id -> type) and the vendor kind ("IAB"/"GOOGLE"). */
    fun onFilterSelected(selectedPurposes: Map<String, Any>, providerType: String) {
        // Copied so later changes to the caller's map do not reach the filter.
        purposeMap = HashMap(selectedPurposes)
        // An empty selection turns filtering off, so clearing every purpose shows all vendors
        // again.
        filterPurposes = selectedPurposes.isNotEmpty()
        vendorType = providerType.lowercase()
        render()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The UI properties are reloaded on each view creation; when they are null, labels and
        // colours fall back to TvListSheet's defaults.
        uiProperty = loadPcData(requireContext())?.pcUIProperty
        content = FrameLayout(requireContext())
        render()
        return content!!
    }

    private fun render() {
        val frame = content ?: return
        // For example, vendorType "iab" reads "OT_CMP_ACTIVE_VL" and "google" reads
        // "OT_CMP_ACTIVE_GOOGLE_VL".
        val key = if (vendorType == "google") "OT_CMP_ACTIVE_GOOGLE_VL" else "OT_CMP_ACTIVE_VL"
        // A missing or unparseable stored string becomes an empty object, giving an empty list
        // instead of an exception.
        val vendors = try {
            JSONObject(DefaultUserPreferences(frame.context, ".OT_CMP_DEFAULT_USER").getSharedPreferences().getString(key, null) ?: "{}")
        } catch (e: Exception) {
            JSONObject()
        }
        // The keys are converted to strings because purposeMap is typed HashMap<*, *>.
        val wanted = purposeMap.keys.map { it.toString() }.toSet()
        // Each top-level value that is a JSON object is one vendor, and other values are dropped.
        // For example, with wanted {"1","3"}, a vendor whose purposes are [2,3] is kept because
        // optString turns 3 into "3". A vendor with no "purposes" array is dropped while
        // filtering.
        val rows = vendors.keys().asSequence().mapNotNull { vendors.optJSONObject(it) }.filter { vendor ->
            if (!filterPurposes || wanted.isEmpty()) return@filter true
            val purposes = vendor.optJSONArray("purposes") ?: return@filter false
            (0 until purposes.length()).any { purposes.optString(it) in wanted }
        }.map { it.optString("name") }.toList()
        // Earlier lists are cleared so repeated filter changes do not stack views.
        frame.removeAllViews()
        frame.addView(
            TvListSheet.build(
                frame.context,
                if (vendorType == "google") uiProperty?.googleVendorsLabel else uiProperty?.iabVendorsLabel,
                rows,
                uiProperty?.summaryDescription?.textColor,
                uiProperty?.backgroundColor
            )
        )
    }
}
