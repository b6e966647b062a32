/*
 * A bottom-sheet fragment that, when its view is created, loads the stored vendor data through
 * PcUiDataParser, keeps that data's vendor-detail UI properties and a VendorData built from its
 * domains-used text, and binds the disclosure and domain views of ot_vendors_details_fragment. The
 * theme mode passed to the parser is derived from otConfiguration, so that field must be set
 * before the view is created.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.Helper.TextAlignParser
import com.lansano.otpublishers.headless.UI.Helper.n_2
import com.lansano.otpublishers.headless.UI.UIProperty.DetailsUiProperties
import com.lansano.otpublishers.headless.cmp.PcUiDataParser

/**
 * The mobile vendor-detail screen's disclosure section (filled by VendorDisclosureHandler): the vendor
 * ([vendorId], argument "vendorId"), the vendor-detail UI and texts of the stored vendor data, and the
 * disclosure and domain views of ot_vendors_details_fragment.
 */
class VendorDetailFragment : BottomSheetDialogFragment() {

    /** The heading [name] shown over the vendor's domains. */
    class VendorData(val name: String?)

    /**
     * Only read in onCreateView, for the theme mode; setting it later has no effect on the loaded
     * data.
     */
    var otConfiguration: OTConfiguration? = null
    var uiProperties: DetailsUiProperties? = null
    var vendorData: VendorData? = null
    var storedContext: Context? = null
    /**
     * Null when the "vendorId" argument is missing.
     */
    var vendorId: String? = null

    /**
     * These views are assigned in onCreateView; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var disclosureLyt: RelativeLayout
    lateinit var disclosureLabel: TextView
    lateinit var disclosureRv: RecyclerView
    lateinit var domainUsedTitle: TextView
    lateinit var domainUsedRv: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        storedContext = context
        vendorId = arguments?.getString("vendorId")
        // loadVendorData can return null; the safe calls below then leave uiProperties null.
        val details = PcUiDataParser(TextAlignParser.getThemeMode(context, otConfiguration), context).loadVendorData()
        uiProperties = details?.vendorDetailProperty
        // Built even when no vendor data is stored, with a null name.
        vendorData = VendorData(details?.domainsUsed)
        val view = n_2.getOTView(context, inflater, container, R.layout.ot_vendors_details_fragment)
        disclosureLyt = view.findViewById(R.id.disclosure_RL)
        disclosureLabel = view.findViewById(R.id.VD_disclosure_title)
        disclosureRv = view.findViewById(R.id.VD_disclosure_rv)
        domainUsedTitle = view.findViewById(R.id.VD_domain_used_title)
        domainUsedRv = view.findViewById(R.id.VD_domains_rv)
        return view
    }
}
