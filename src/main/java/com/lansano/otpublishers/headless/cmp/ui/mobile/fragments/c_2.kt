/*
 * Shows the details of one vendor in a bottom sheet dialog. onCreateView loads the theme-specific
 * detail data, inflates the layout and binds every view. It then calls a() to wire the click and
 * toggle listeners, and c() to style the labels, fetch the vendor JSON through the SDK instance in
 * z using the "vendorId" argument, and fill in names, policy links, cookie lifespan, purpose lists
 * and retention. When the vendor JSON has a disclosure URL, c() also starts an asynchronous
 * request for it. onResume calls b(), which sets both toggles from the JSON that c() stored in A;
 * toggle changes are written back through z and reported to a0. The back button or back key
 * dismisses the sheet and notifies P.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Helper.h
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.Helper.n_2
import com.lansano.otpublishers.headless.UI.UIProperty.C_2
import com.lansano.otpublishers.headless.UI.UIProperty.i
import com.lansano.otpublishers.headless.UI.UIProperty.s_2
import com.lansano.otpublishers.headless.UI.UIProperty.z
import com.lansano.otpublishers.headless.UI.adapter.o_2
import com.lansano.otpublishers.headless.UI.fragment.K
import com.lansano.otpublishers.headless.cmp.g_2

import okhttp3.OkHttpClient

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Implements View.OnClickListener itself, so the two policy links and the back button share one
 * onClick that branches on view id. d0, P and a0 are public vars that this class only reads and
 * never assigns.
 */
class c_2 : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Read in c() for the vendor name colour (k.I), the link accessibility hint (k.S), the policy
     * label (k.d0) and the powered-by logo call. Every read uses ?., so a null d0 simply skips
     * those steps.
     */
    var d0: com.lansano.otpublishers.headless.cmp.ui.datamodels.a_2? = null
    /**
     * Vendor id taken from the "vendorId" argument in c(). The toggle listeners and events send O
     * ?: "", so any toggle use before c() has set it carries that fallback instead of an id.
     */
    private var O: String? = null
    /**
     * Privacy notice URL read from urls.privacy in c(). It falls back to "" when urls is absent,
     * and onClick opens it only when it is non-null.
     */
    private var a: String? = null
    /**
     * Legitimate-interest claim URL read from urls.legIntClaim in c(), with the same fallback as
     * the privacy URL. It is opened from onClick.
     */
    private var b: String? = null
    /**
     * Context captured in onCreateView; every LinearLayoutManager in a(JSONObject) is built from
     * it.
     */
    private var y: Context? = null
    /**
     * Set to a new n_2 in onCreateView. Until then, every styling call through n_2.a in the toggle
     * listeners, b(), onConfigurationChanged and the show listener is skipped, because each of
     * them checks Z for null first.
     */
    private var Z: n_2? = null
    /**
     * After the sheet is dismissed by the back button or the back key, it is notified through
     * it.a.b_4.value.h().
     */
    var P: K? = null
    /**
     * Vendor detail data for the current theme, loaded in onCreateView. If it is null,
     * onCreateView returns null. It supplies the labels (c, d, j, p, o, e, f, i, h, g, v, l) and
     * the retention texts used in c(), a(JSONObject) and b(JSONObject).
     */
    private var c0: com.lansano.otpublishers.headless.cmp.ui.datamodels.c_2? = null
    private var S: String? = null
    /**
     * Receives a b_2 event for each tap on a toggle. When it is null, the event is dropped and an
     * error is logged instead.
     */
    var a0: com.lansano.otpublishers.headless.Internal.Event.a_2? = null
    /**
     * Vendor JSON fetched by getVendorDetails in c(). b() reads the toggle statuses from it,
     * a(JSONObject) reads the lists, and the dialog's show listener reads its name for the title.
     */
    private var A: JSONObject? = null
    /**
     * Text and colour properties taken from c0.y() in onCreateView. c() reads them for styling,
     * and a() reads them to fill V, T and U.
     */
    private var W: z? = null
    /**
     * V, T and U are copied from W's d, b and c in a(). Every n_2.a call for a toggle passes V,
     * plus T for the on state or U for the off state.
     */
    private var V: String? = null
    private var T: String? = null
    private var U: String? = null
    /**
     * Taken from themeProvider.b() in onCreateView. In c(), its flag a decides whether the policy
     * links are underlined.
     */
    private var Y: s_2? = null
    private var X: OTConfiguration? = null
    /**
     * Created from the activity in onCreate only while it is still null. c() uses it to fetch the
     * vendor JSON, and the checked-change listeners use it to store the new consent and
     * legitimate-interest values.
     */
    private var z: OTPublishersHeadlessSDK? = null
    private lateinit var vendorsName: TextView
    private lateinit var policyURLTextView: TextView
    private lateinit var liPolicyURLTextView: TextView
    private lateinit var vdConsentToggle: SwitchCompat
    private lateinit var vdLIToggle: SwitchCompat
    private lateinit var purposeRv: RecyclerView
    private lateinit var declarationRv: RecyclerView
    private lateinit var liPurposeRv: RecyclerView
    private lateinit var featureRv: RecyclerView
    private lateinit var spFeatureRv: RecyclerView
    private lateinit var spPurposeRv: RecyclerView
    private lateinit var purposeTitle: TextView
    private lateinit var declarationTitle: TextView
    private lateinit var retentionTitle: TextView
    private lateinit var standardRetentionDetail: TextView
    private lateinit var liPurposeTitle: TextView
    private lateinit var featureTitle: TextView
    private lateinit var spPurposeTitle: TextView
    private lateinit var spFeatureTitle: TextView
    private lateinit var consentSwitchTitle: TextView
    private lateinit var legIntSwitchTitle: TextView
    private lateinit var cookieLifespanLabel: TextView
    private lateinit var cookieLifespanValue: TextView
    private lateinit var cookieLifespanDesc: TextView
    private lateinit var disclosureLabel: TextView
    private lateinit var otPoweredByLogo: TextView
    private lateinit var J: RecyclerView
    private lateinit var consentView: View
    private lateinit var listView: View
    private lateinit var vendorDetailHeader: RelativeLayout
    private lateinit var vendorDetailContent: RelativeLayout
    private lateinit var vendorDetailBack: ImageView
    private lateinit var vdLinearLyt: LinearLayout
    private lateinit var scrollablePurposes: LinearLayout
    private lateinit var domainUsedTitle: TextView
    private lateinit var u: RecyclerView
    private lateinit var disclosureLyt: RelativeLayout
    /**
     * Assigned only inside the dialog's show listener, so it can be used only after the sheet has
     * been shown once.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Applies one text property to a view in this order: text from e, colour from c, typeface,
     * size from the font property's b, then alignment from the text property's b. A later step can
     * override an earlier one only through its own property.
     */
    private fun a(
        view: TextView,
        textProperty: C_2,
    ) {
        view.text = textProperty.e
        
        // Apply text color if specified and not empty
        if (!textProperty.c.isNullOrEmpty()) {
            // Color.parseColor throws IllegalArgumentException for an unparsable string. When
            // called from c(), that exception reaches the catch in onCreateView, which logs it,
            // and the rest of c() is skipped.
            view.setTextColor(Color.parseColor(textProperty.c))
        }
        
        // Use the configured typeface if there is one, else the font family and style
        val fontProperty = textProperty.getFontProperty()
        val configuration = X
        val fontName = fontProperty.d
        // The configuration's typeface map is consulted only when X is set and d_2.d reports false
        // for the font name d. Otherwise configuredTypeface stays null and the family-and-style
        // path below runs.
        val configuredTypeface =
            if (!com.lansano.otpublishers.headless.Internal.d_2.d(fontName) && configuration != null) {
                configuration.getOtTypeFaceMap(fontName)
            } else {
                null
            }
        if (configuredTypeface != null) {
            view.typeface = configuredTypeface
        } else {
            // The style comes from i.a using the font property's c. It is combined with the family
            // in a through Typeface.create, or, when d_2.d reports true for a, handed to l_2.a on
            // its own.
            val style = i.a(view, fontProperty.c)
            if (!com.lansano.otpublishers.headless.Internal.d_2.d(fontProperty.a)) {
                view.typeface = Typeface.create(fontProperty.a, style)
            } else {
                com.lansano.otpublishers.headless.UI.Helper.l_2.a(view, style)
            }
        }

        // Apply text size if specified and not empty
        val textSize = fontProperty.b
        if (!textSize.isNullOrEmpty()) {
            // toFloat throws NumberFormatException on non-numeric text. The TextView.textSize
            // setter takes scaled pixels, so "14" gives 14sp.
            view.textSize = textSize.toFloat()
        }
        
        // Apply text alignment
        n_2.a(view, textProperty.b)
    }


    /**
     * Handles the three views registered in a(). The back button dismisses first and then notifies
     * P, matching what the back key does in onCreateDialog.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.vendor_detail_back) {
            dismiss()
            P?.let {
                it.a.b_4.value.h()
            }
        } else if (v.id == R.id.VD_vendors_privacy_notice) {
            // Only open link if the privacy URL is not null
            a?.let { com.lansano.otpublishers.headless.Internal.d_2.a(requireContext(), it) }
        } else if (v.id == R.id.VD_vendors_li_privacy_notice) {
            // Only open link if the legInt URL is not null
            b?.let { com.lansano.otpublishers.headless.Internal.d_2.a(requireContext(), it) }
        }
    }

    /**
     * Re-applies n_2.a to the sheet after rotation and similar configuration changes, but only
     * once onCreateView has set Z.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (Z == null) return
        n_2.a(activity, bottomSheetDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With retainInstance the fragment object survives configuration changes, so fields such
        // as z, A, O and the listener vars keep their values.
        retainInstance = true
        // The null check means the SDK instance is created once per retained fragment. A missing
        // activity leaves z null, and later calls on z? then do nothing.
        if (z == null && activity != null) z = OTPublishersHeadlessSDK(requireActivity())
        // Passes this fragment, its activity and the tag "OT_VENDOR_DETAILS" to d_2.a.
        com.lansano.otpublishers.headless.UI.mobiledatautils.d_2.a(this, activity, "OT_VENDOR_DETAILS")
    }

    /**
     * Work that needs the concrete BottomSheetDialog is deferred to the show listener, because
     * that is where the dialog is cast and captured into bottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { d: DialogInterface ->
            bottomSheetDialog = d as BottomSheetDialog
            if (Z != null) {
                n_2.a(activity, bottomSheetDialog)
            }
            // Not cancelable, so touches outside the sheet do not close it. The back key is
            // handled by the key listener below instead, which also notifies P.
            bottomSheetDialog.setCancelable(false)
            A?.run {
                bottomSheetDialog.setTitle(this.optString("name"))
            }
            // Acts only on ACTION_UP of the back key, so one press dismisses once rather than on
            // both down and up.
            bottomSheetDialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, event: KeyEvent ->
                if (event.action == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss()
                        P?.let {
                            it.a.b_4.value.h()
                        }
                    }
                }
                // Returns false for every key, so the event is never marked as consumed.
                false
            }
        }
        return dialog
    }

    /**
     * If themeProvider.a yields null, nothing is inflated and null is returned, so no lateinit
     * view is bound. Otherwise it binds all views, sets Z, registers listeners and fills the
     * content. Any exception from c() is logged rather than rethrown, so the sheet can still
     * appear partly filled.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        y = context
        // The theme id is resolved from the context and X, and the same id then selects both Y and
        // the vendor detail data.
        val themeId = n_2.a(requireContext(), X)
        val themeProvider = com.lansano.otpublishers.headless.UI.UIProperty.y(themeId, requireContext())
        Y = themeProvider.b()
        val vendorDetailData = themeProvider.a(themeId, requireContext())
        c0 = vendorDetailData
        // This early return leaves A null, so b() in onResume returns at once and never touches
        // the unbound lateinit views.
        if (vendorDetailData == null) return null
        W = vendorDetailData.y()
        
        val view: View = n_2.getOTView(
            requireContext(),
            inflater,
            container,
            R.layout.ot_vendors_details_fragment,
        )

        // Identify UI elements
        vendorsName = view.findViewById(R.id.VD_vendor_name)
        policyURLTextView = view.findViewById(R.id.VD_vendors_privacy_notice)
        liPolicyURLTextView = view.findViewById(R.id.VD_vendors_li_privacy_notice)
        vendorDetailHeader = view.findViewById(R.id.vendor_detail_header)
        vendorDetailContent = view.findViewById(R.id.vendor_detail_RL)
        val vendorDetailTitle: TextView = view.findViewById(R.id.VD_page_title)
        vendorDetailBack = view.findViewById(R.id.vendor_detail_back)
        vdConsentToggle = view.findViewById(R.id.VD_consent_switch)
        vdLIToggle = view.findViewById(R.id.VD_LI_switch)
        vdLinearLyt = view.findViewById(R.id.vd_linearLyt)
        consentSwitchTitle = view.findViewById(R.id.VD_consent_title)
        legIntSwitchTitle = view.findViewById(R.id.VD_LISwitch_title)
        consentView = view.findViewById(R.id.name_view)
        listView = view.findViewById(R.id.consent_title_view)

        // Identify RecyclerViews and section titles
        purposeRv = view.findViewById<RecyclerView>(R.id.vd_purpose_rv)
        declarationRv = view.findViewById<RecyclerView>(R.id.vd_declaration_rv)
        liPurposeRv = view.findViewById<RecyclerView>(R.id.vd_liPurpose_rv)
        featureRv = view.findViewById<RecyclerView>(R.id.vd_feature_rv)
        spFeatureRv = view.findViewById<RecyclerView>(R.id.vd_spFeature_rv)
        spPurposeRv = view.findViewById<RecyclerView>(R.id.vd_SpPurpose_rv)
        purposeTitle = view.findViewById(R.id.VD_purpose_title)
        declarationTitle = view.findViewById(R.id.VD_declaration_title)
        retentionTitle = view.findViewById(R.id.VD_retention_title)
        standardRetentionDetail = view.findViewById(R.id.VD_standard_retention_title)
        liPurposeTitle = view.findViewById(R.id.VD_LIPurpose_title)
        featureTitle = view.findViewById(R.id.VD_Feature_title)
        spFeatureTitle = view.findViewById(R.id.VD_SpFeature_title)
        spPurposeTitle = view.findViewById(R.id.VD_SpPurpose_title)

        cookieLifespanLabel = view.findViewById(R.id.VD_lifespan_label)
        cookieLifespanValue = view.findViewById(R.id.VD_lifespan_value)
        cookieLifespanDesc = view.findViewById(R.id.VD_lifespan_desc)
        disclosureLyt = view.findViewById(R.id.disclosure_RL)
        disclosureLabel = view.findViewById(R.id.VD_disclosure_title)
        J = view.findViewById(R.id.VD_disclosure_rv)
        scrollablePurposes = view.findViewById(R.id.scrollable_content)
        otPoweredByLogo = view.findViewById(R.id.view_powered_by_logo)
        domainUsedTitle = view.findViewById(R.id.VD_domain_used_title)
        u = view.findViewById(R.id.VD_domains_rv)

        // Receives the "VendorDetail" tag, vendorDetailData.x() and the root view before any
        // listener or data is applied.
        com.lansano.otpublishers.headless.cmp.ui.a_2.a("VendorDetail", vendorDetailData.x(), view)

        // Setting Z here enables every later n_2.a styling call in the listeners, in b() and in
        // onConfigurationChanged.
        Z = n_2()
        // The listeners are registered before c() fills the views and before b() sets the toggles
        // on resume. That is why b() setting isChecked reaches the checked-change listeners.
        a()
        // c() throws JSONException for absent required keys and parse exceptions for bad colours
        // or numbers. Each of these ends c() early at the point of failure.
        try {
            c()
        } catch (e: Exception) {
            OTLogger.c(
                "VendorDetail",
                "Rendering Vendor detail UI with OT data failed - $e",
            )
        }
        return view
    }

    /**
     * Runs b() on every resume, so the toggle states are re-read from A each time. A itself is not
     * refreshed here.
     */
    override fun onResume() {
        super.onResume()
        b()
    }

    /**
     * Styles every label from W, then fetches the vendor JSON and fills the views, lists and
     * retention from it. Exceptions propagate to the catch in onCreateView.
     */
    @Throws(JSONException::class)
    private fun c() {
        val props = W
        if (props != null) {
            // The title style is applied first, so a non-empty vendor name colour from d0
            // overrides the colour it set.
            a(vendorsName, props.titleTextProperty)
            // Apply vendor name color from config if available
            val vendorNameTextProperty = d0?.k?.I
            if (vendorNameTextProperty != null) {
                val vendorNameColor = vendorNameTextProperty.c
                if (!vendorNameColor.isNullOrEmpty()) {
                    vendorsName.setTextColor(Color.parseColor(vendorNameColor))
                }
            }
            a(consentSwitchTitle, props.consentTitleTextProperty)
            // Apply leg int title style immediately; visibility is handled later in b()
            a(legIntSwitchTitle, props.legitInterestTitleTextProperty)
            // One link property styles both policy links, one summary title property styles all
            // ten section labels, and one description property styles the three detail values.
            val sharedLinkTextProperty = props.j.linkTextProperty
            a(policyURLTextView, sharedLinkTextProperty)
            a(liPolicyURLTextView, sharedLinkTextProperty)
            val sharedSummaryTitleTextProperty = props.detailsSummaryTitleTextProperty
            a(purposeTitle, sharedSummaryTitleTextProperty)
            a(declarationTitle, sharedSummaryTitleTextProperty)
            a(retentionTitle, sharedSummaryTitleTextProperty)
            a(liPurposeTitle, sharedSummaryTitleTextProperty)
            a(spPurposeTitle, sharedSummaryTitleTextProperty)
            a(spFeatureTitle, sharedSummaryTitleTextProperty)
            a(featureTitle, sharedSummaryTitleTextProperty)
            a(cookieLifespanLabel, sharedSummaryTitleTextProperty)
            a(disclosureLabel, sharedSummaryTitleTextProperty)
            a(domainUsedTitle, sharedSummaryTitleTextProperty)
            val sharedSummaryDescTextProperty = props.detailsSummaryDescriptionTextProperty
            a(cookieLifespanValue, sharedSummaryDescTextProperty)
            a(cookieLifespanDesc, sharedSummaryDescTextProperty)
            a(standardRetentionDetail, sharedSummaryDescTextProperty)
            val headerColor = props.a
            val filterOnColor = props.l.color
            val globalUiProperty = Y
            if (globalUiProperty != null) {
                // Both links are underlined only when Y.a is true. Y.a false leaves their paint
                // flags unchanged.
                if (globalUiProperty.a) {
                    policyURLTextView.paintFlags =
                        policyURLTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    liPolicyURLTextView.paintFlags =
                        liPolicyURLTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
            } else {
                // Fallback: without global UI properties, force link underlines on
                policyURLTextView.paintFlags = policyURLTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                liPolicyURLTextView.paintFlags = liPolicyURLTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            // The header colour paints four containers. The filter colour tints the back arrow
            // with SRC_IN, which keeps the icon's shape and replaces its colours.
            if (!headerColor.isNullOrEmpty()) {
                vendorDetailContent.setBackgroundColor(Color.parseColor(headerColor))
                vendorDetailHeader.setBackgroundColor(Color.parseColor(headerColor))
                scrollablePurposes.setBackgroundColor(Color.parseColor(headerColor))
                vdLinearLyt.setBackgroundColor(Color.parseColor(headerColor))
            }
            if (!filterOnColor.isNullOrEmpty()) {
                vendorDetailBack.setColorFilter(Color.parseColor(filterOnColor), PorterDuff.Mode.SRC_IN)
            }
        }
        // Set accessibility content descriptions for toggles
        vdConsentToggle.contentDescription = W?.consentTitleTextProperty?.e
        vdLIToggle.contentDescription = W?.legitInterestTitleTextProperty?.e

        // Set policy URL text from the vendor detail data
        policyURLTextView.text = c0?.c
        liPolicyURLTextView.text = c0?.d

        // Both links get the same accessibility delegate, built from d0.k.S.a(). A null d0 passes
        // null to c_2.
        val privacyHint = d0?.k?.S?.a()
        ViewCompat.setAccessibilityDelegate(
            policyURLTextView,
            com.lansano.otpublishers.headless.UI.mobiledatautils.c_2(privacyHint),
        )
        ViewCompat.setAccessibilityDelegate(
            liPolicyURLTextView,
            com.lansano.otpublishers.headless.UI.mobiledatautils.c_2(privacyHint),
        )
        // Each link's content description is built by accessibility.a_2.a from its current label
        // and d0.k.d0, so it must run after the text is set above.
        listOf(policyURLTextView, liPolicyURLTextView).forEach {
            val actualText = it.text.toString()
            val vendorPolicyLabel = d0?.k?.d0
            it.contentDescription = com.lansano.otpublishers.headless.accessibility.a_2.a(actualText, vendorPolicyLabel)
        }

        // Set content descriptions for accessibility
        val closeLabel = W?.l?.b()
        // The back arrow is described by W.l.b(). A null W leaves the description null.
        vendorDetailBack.contentDescription = closeLabel

        // Everything vendor-specific needs the arguments bundle. Without it, A stays null, b()
        // does nothing, and the toggles, links and lists are not filled from data.
        if (arguments != null) {
            val vendorId = arguments?.getString("vendorId")
            O = vendorId
            // A missing vendorId falls back to "" before the lookup, with the "iab" type.
            val vendorDetails = z?.getVendorDetails("iab", vendorId ?: "")
            A = vendorDetails
            if (vendorDetails != null) {
                // getString throws JSONException when name is absent. A is already assigned by
                // then, so b() still sets the toggles on resume even though the rest of c() is
                // skipped.
                val vendorNameStr = vendorDetails.getString("name")
                val dataRetentionJson = A?.optJSONObject("dataRetention")

                vendorsName.text = vendorNameStr
                
                // Mark the vendor name as an accessibility heading
                ViewCompat.setAccessibilityHeading(vendorsName, true)
                
                // Setup accessibility for toggle switches
                if (!vendorNameStr.isNullOrEmpty() &&
                    com.lansano.otpublishers.headless.UI.mobiledatautils.d_2.a(requireContext())
                ) {
                    // Runs once for each switch id, with the vendor name and the vd_linearLyt
                    // container. It runs only when the name is non-empty and d_2.a(context)
                    // returns true.
                    com.lansano.otpublishers.headless.UI.mobiledatautils.d_2.a(
                        requireContext(),
                        vendorNameStr,
                        vdLinearLyt,
                        R.id.VD_consent_switch,
                    )
                    com.lansano.otpublishers.headless.UI.mobiledatautils.d_2.a(
                        requireContext(),
                        vendorNameStr,
                        vdLinearLyt,
                        R.id.VD_LI_switch,
                    )
                }

                // Get privacy URL from the vendor JSON object
                val urlsObj = A?.optJSONObject("urls")
                // Falls back to "" when urls is absent or a_2.a reports true for it. optString
                // also yields "" for a missing privacy key.
                a =
                    if (com.lansano.otpublishers.headless.Internal.a_2.a(urlsObj) || urlsObj == null) {
                        ""
                    } else {
                        urlsObj.optString("privacy")
                    }
                // The privacy link is hidden when d_2.d reports true for the stored URL, so
                // onClick can then no longer be reached for it.
                if (com.lansano.otpublishers.headless.Internal.d_2.d(a)) {
                    policyURLTextView.visibility = View.GONE
                }

                // Get legInt URL from the vendor JSON object
                val urlsObj2 = A?.optJSONObject("urls")
                b =
                    if (com.lansano.otpublishers.headless.Internal.a_2.a(urlsObj2) || urlsObj2 == null) {
                        ""
                    } else {
                        urlsObj2.optString("legIntClaim")
                    }
                // The legitimate-interest link is only ever made visible here, never hidden, so
                // when it has no URL its visibility comes from the layout.
                if (!com.lansano.otpublishers.headless.Internal.d_2.d(b)) {
                    liPolicyURLTextView.visibility = View.VISIBLE
                }

                // Adds a trailing colon to the label, for example "Lifespan" becomes "Lifespan:".
                cookieLifespanLabel.text = String.format("%s:", c0?.j)
                cookieLifespanDesc.text = c0?.p
                cookieLifespanDesc.text = c0?.p
                // Set cookie lifespan from its max age in seconds
                val lifespanJson = A
                if (lifespanJson != null) {
                    val lifespanData = c0
                    if (lifespanData != null) {
                        // optLong returns 0 when cookieMaxAgeSeconds is absent or not numeric, so
                        // g_2.a is then given 0 together with c0.
                        cookieLifespanValue.text = g_2.a(lifespanJson.optLong("cookieMaxAgeSeconds"), lifespanData)
                    }
                }

                // Disclosure details when a disclosure url is available
                if (A?.has("deviceStorageDisclosureUrl") == true) {
                    disclosureLabel.visibility = View.GONE
                    disclosureLabel.text = String.format("%s:", c0?.o)
                    ViewCompat.setAccessibilityHeading(disclosureLabel, true)
                    // getString throws JSONException if the value is JSON null.
                    val url = A?.getString("deviceStorageDisclosureUrl")

                    val context = requireContext()
                    // Chooses the preferences that hold the purpose list. It starts from the
                    // default user file and switches to an active-profile file when the
                    // OT_ENABLE_MULTI_PROFILE flag is on.
                    var purposePrefs: SharedPreferences = context.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                        Context.MODE_PRIVATE,
                    )
                    var defaultUserProfilePrefs: SharedPreferences? = null
                    var profilePrefs: SharedPreferences? = null
                    var multiProfileEnabled = false
                    // With g_2.a true and the flag set in the .OT_CMP_DEFAULT_USER store,
                    // Preferences.a_2 builds the profile preferences for the active profile id.
                    if (g_2.a &&
                        h.a(
                            false,
                            com.lansano.otpublishers.headless.Internal.Preferences.e_2(context, ".OT_CMP_DEFAULT_USER", 0).b(),
                            "OT_ENABLE_MULTI_PROFILE",
                        )
                    ) {
                        val activeProfileId = purposePrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                        OTLogger.a("OTCMP", 3, "activeprofileId = $activeProfileId")
                        defaultUserProfilePrefs = com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                            context,
                            purposePrefs,
                            activeProfileId,
                        )
                        multiProfileEnabled = true
                    } else {
                        // With g_2.a false, the flag is read from the OTT_DEFAULT_USER store, and
                        // when it is set, Preferences.h builds the profile preferences.
                        val multiProfilePrefs = (
                            if (g_2.a) {
                                com.lansano.otpublishers.headless.Internal.Preferences.e_2(context, ".OT_CMP_DEFAULT_USER", 0)
                            } else {
                                com.lansano.otpublishers.headless.Internal.Preferences.e_2(context, "OTT_DEFAULT_USER", 0)
                            }
                            ).b()
                        if (h.a(false, multiProfilePrefs, "OT_ENABLE_MULTI_PROFILE")) {
                            val activeProfileId = purposePrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                            profilePrefs = com.lansano.otpublishers.headless.Internal.Preferences.h(
                                context,
                                purposePrefs,
                                activeProfileId,
                            )
                            multiProfileEnabled = true
                        }
                    }
                    // The branches pair up. When g_2.a is true, only the a_2 branch can turn on
                    // multiProfileEnabled, so defaultUserProfilePrefs is non-null. When g_2.a is
                    // false, only the h branch can, so profilePrefs is set. The !! depends on that
                    // pairing.
                    if (g_2.a && multiProfileEnabled) {
                        purposePrefs = defaultUserProfilePrefs!!
                    } else if (multiProfileEnabled) {
                        purposePrefs = profilePrefs!!
                    }

                    // Retrieve purpose information from SharedPreferences.
                    val purposeIdResponse: String? =
                        purposePrefs.getString("OT_CMP_PURPOSE_LIST_FOR_VENDOR_DETAILS", "")

                    // Parse the JSON response.
                    val purposesObject = if (!purposeIdResponse.isNullOrEmpty()) {
                        JSONObject(purposeIdResponse)
                    } else {
                        JSONObject()
                    }
                    // purposes is never null. It is an empty object when the list or its
                    // "purposes" key is absent, and it is handed to b_2 as is.
                    val purposes = if (purposesObject.has("purposes")) {
                        purposesObject.getJSONObject("purposes")
                    } else {
                        JSONObject()
                    }

                    // Make the disclosure API call with the purposes data
                    if (!url.isNullOrEmpty()) {
                        // b_2 is built with this fragment and the purposes object, then wrapped by
                        // the api n_2 callback when the call is enqueued.
                        val callback = b_2(this, purposes)

                        // Request parameters are read here; only the URL is sent
                        val requestContext = requireContext()
                        // Repeats the profile preference resolution above, against requestContext,
                        // for the reads that follow.
                        var requestPrefs: SharedPreferences = requestContext.getSharedPreferences(
                            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                            Context.MODE_PRIVATE,
                        )
                        var requestDefaultUserProfilePrefs: SharedPreferences? = null
                        var requestProfilePrefs: SharedPreferences? = null
                        var requestMultiProfileEnabled = false
                        if (g_2.a &&
                            h.a(
                                false,
                                com.lansano.otpublishers.headless.Internal.Preferences.e_2(requestContext, ".OT_CMP_DEFAULT_USER", 0).b(),
                                "OT_ENABLE_MULTI_PROFILE",
                            )
                        ) {
                            val activeProfileId = requestPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                            OTLogger.a("OTCMP", 3, "activeprofileId = $activeProfileId")
                            requestDefaultUserProfilePrefs = com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                                requestContext,
                                requestPrefs,
                                activeProfileId,
                            )
                            requestMultiProfileEnabled = true
                        } else {
                            val multiProfilePrefs = (
                                if (g_2.a) {
                                    com.lansano.otpublishers.headless.Internal.Preferences.e_2(requestContext, ".OT_CMP_DEFAULT_USER", 0)
                                } else {
                                    com.lansano.otpublishers.headless.Internal.Preferences.e_2(requestContext, "OTT_DEFAULT_USER", 0)
                                }
                                ).b()
                            if (h.a(false, multiProfilePrefs, "OT_ENABLE_MULTI_PROFILE")) {
                                val activeProfileId = requestPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                                requestProfilePrefs = com.lansano.otpublishers.headless.Internal.Preferences.h(
                                    requestContext,
                                    requestPrefs,
                                    activeProfileId,
                                )
                                requestMultiProfileEnabled = true
                            }
                        }
                        if (g_2.a && requestMultiProfileEnabled) {
                            requestPrefs = requestDefaultUserProfilePrefs!!
                        } else if (requestMultiProfileEnabled) {
                            requestPrefs = requestProfilePrefs!!
                        }

                        val sdkParams = com.lansano.otpublishers.headless.Internal.d_2.getSDKParams(requestContext)
                        requestPrefs.getString("OTT_BLOBLOCATION", "")!!
                        requestPrefs.getString("OTT_DOMAIN", "")!!
                        requestPrefs.getString("OTT_LANG_CODE", "")!!
                        g_2.j(requestContext)
                        com.lansano.otpublishers.headless.Internal.Network.c_2.getSDKVersion(
                            requestContext.getString(R.string.ot_sdk_version_name),
                            sdkParams,
                        )
                        sdkParams.getOTCountryCode()
                        sdkParams.getOTRegionCode()
                        requestPrefs.getString("OT_CMP_OT_CONSENT_STR", "")
                        val gppString = requestPrefs.getString("IABGPP_2_String", "")
                        if (gppString.isNullOrEmpty()) {
                            requestPrefs.getString("IABTCF_TCString", "")
                        }
                        requestPrefs.getString("IABGPP_HDR_GppString", "")
                        requestPrefs.getString("IABTCF_AddtlConsent", "")
                        val profileSyncParams = sdkParams.getOtProfileSyncParams()
                        if (profileSyncParams != null) {
                            val syncProfileAuth = profileSyncParams.getSyncProfileAuth()
                            if (!syncProfileAuth.isNullOrEmpty()) {
                                profileSyncParams.getSyncProfileAuth()
                            }
                            val identifier = profileSyncParams.getIdentifier()
                            if (!identifier.isNullOrEmpty()) {
                                profileSyncParams.getIdentifier()
                            }
                            val identifierType = profileSyncParams.getIdentifierType()
                            if (!identifierType.isNullOrEmpty()) {
                                profileSyncParams.getIdentifierType()
                            }
                        }
                        val syncProfile = profileSyncParams?.getSyncProfile()
                        // The log line is written when sync params are absent, when syncProfile is
                        // null or empty, or when it does not parse as true. parseBoolean ignores
                        // case, so "TRUE" counts as true.
                        if (profileSyncParams == null ||
                            syncProfile.isNullOrEmpty() ||
                            !java.lang.Boolean.parseBoolean(profileSyncParams.getSyncProfile())
                        ) {
                            OTLogger.a(
                                "NetworkRequestHandler",
                                4,
                                "OT Profile Sync params not set, sending syncProfile false.",
                            )
                        }
                        val ucPurposeFlowEnabled = sdkParams.getUCPurposeFlowEnabled()
                        if (!ucPurposeFlowEnabled.isNullOrEmpty()) {
                            java.lang.Boolean.parseBoolean(sdkParams.getUCPurposeFlowEnabled())
                        }

                        var headerPrefs: SharedPreferences = requestContext.getSharedPreferences(
                            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                            Context.MODE_PRIVATE,
                        )
                        var headerDefaultUserProfilePrefs: SharedPreferences? = null
                        var headerProfilePrefs: SharedPreferences? = null
                        var headerMultiProfileEnabled = false
                        if (g_2.a &&
                            h.a(
                                false,
                                com.lansano.otpublishers.headless.Internal.Preferences.e_2(requestContext, ".OT_CMP_DEFAULT_USER", 0).b(),
                                "OT_ENABLE_MULTI_PROFILE",
                            )
                        ) {
                            val activeProfileId = headerPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                            OTLogger.a("OTCMP", 3, "activeprofileId = $activeProfileId")
                            headerDefaultUserProfilePrefs = com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                                requestContext,
                                headerPrefs,
                                activeProfileId,
                            )
                            headerMultiProfileEnabled = true
                        } else {
                            val multiProfilePrefs = (
                                if (g_2.a) {
                                    com.lansano.otpublishers.headless.Internal.Preferences.e_2(requestContext, ".OT_CMP_DEFAULT_USER", 0)
                                } else {
                                    com.lansano.otpublishers.headless.Internal.Preferences.e_2(requestContext, "OTT_DEFAULT_USER", 0)
                                }
                                ).b()
                            if (h.a(false, multiProfilePrefs, "OT_ENABLE_MULTI_PROFILE")) {
                                val activeProfileId = headerPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                                headerProfilePrefs = com.lansano.otpublishers.headless.Internal.Preferences.h(
                                    requestContext,
                                    headerPrefs,
                                    activeProfileId,
                                )
                                headerMultiProfileEnabled = true
                            }
                        }
                        if (g_2.a && headerMultiProfileEnabled) {
                            headerPrefs = headerDefaultUserProfilePrefs!!
                        } else if (headerMultiProfileEnabled) {
                            headerPrefs = headerProfilePrefs!!
                        }
                        headerPrefs.getBoolean("OT_CMP_ADD_RENAME_HEADER", false)

                        OTLogger.a("OTCMP", 3, "IAB Vendor Disclosure API called ")
                        val baseUrl = "https://mobile-data.onetrust.io"
                        // A new OkHttpClient and Retrofit instance are built on each pass through
                        // c(). ScalarsConverterFactory converts String and primitive bodies.
                        val client = OkHttpClient.Builder().build()
                        val retrofit = Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .client(client)
                            .build()
                        // a_2.a receives the disclosure URL read from the vendor JSON.
                        val disclosureApi = retrofit.create(com.lansano.otpublishers.headless.Internal.Network.a_2::class.java)
                        val call = disclosureApi.a(url)
                        // enqueue runs the call asynchronously and reports to the api n_2
                        // callback, which is given a one-slot JSONObject array and b_2.
                        call.enqueue(
                            com.lansano.otpublishers.headless.cmp.api.n_2(arrayOfNulls<JSONObject>(1), callback),
                        )
                    }
                } else {
                    // Without a disclosure URL key, the whole disclosure block is hidden.
                    disclosureLyt.visibility = View.GONE
                }

                // Fills the lists first, then retention. Both receive the dataRetention object
                // read before any view change, which optJSONObject returns as null when it is
                // absent.
                a(dataRetentionJson)
                b(dataRetentionJson)
            }
        }
        // Runs whenever c() gets this far, whether or not arguments or vendor details were
        // present.
        com.lansano.otpublishers.headless.cmp.ui.a_2.a(otPoweredByLogo, X, d0?.k)
    }

    /**
     * Shows the standard retention line only when c0.A() is true and stdRetention is present,
     * d_2.d reports false for it, and it parses to an int of zero or more. Otherwise the retention
     * views keep their layout visibility.
     */
    @Throws(JSONException::class)
    fun b(dataRetentionJson: JSONObject?) {
        val retentionData = c0
        // The title text and heading flag are set before the retention value is checked, so the
        // title text changes even when the line stays hidden.
        if (retentionData != null && retentionData.A()) {
            retentionTitle.text = c0?.d()
            ViewCompat.setAccessibilityHeading(retentionTitle, true)

            // Check if retention period exists
            if (dataRetentionJson != null &&
                dataRetentionJson.has("stdRetention") &&
                !com.lansano.otpublishers.headless.Internal.d_2.d(dataRetentionJson.getString("stdRetention"))
            ) {
                val stdRetention = dataRetentionJson.getString("stdRetention")

                if (!com.lansano.otpublishers.headless.Internal.d_2.d(stdRetention)) {
                    // toInt throws NumberFormatException on non-numeric text, for example "30d".
                    // Negative values such as "-1" leave both views at their layout visibility.
                    if (stdRetention.toInt() >= 0) {
                        standardRetentionDetail.visibility = View.VISIBLE
                        retentionTitle.visibility = View.VISIBLE

                        // Format retention text with unit
                        val retentionText =
                            c0?.e() + " (" + stdRetention + " " + c0?.n() + ")"
                        // For example, stdRetention "30" with c0.e() returning "Standard" and
                        // c0.n() returning "days" gives "Standard (30 days)".
                        standardRetentionDetail.text = retentionText
                    }
                }
            }
        }
    }

    /**
     * Registers this fragment for the link and back clicks and caches the toggle colours. It then
     * gives each toggle two listeners: checked-change stores the value through z and restyles,
     * while click reports an event to a0.
     */
    private fun a() {
        policyURLTextView.setOnClickListener(this)
        liPolicyURLTextView.setOnClickListener(this)
        vendorDetailBack.setOnClickListener(this)
        val props = W
        // V, T and U are copied once, so the listeners keep these values for as long as they stay
        // attached.
        V = props?.d
        T = props?.b
        U = props?.c
        // Fires for user taps and for programmatic isChecked changes made in b(). Setting
        // isChecked to its current value does not fire it.
        vdConsentToggle.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            z?.updateVendorConsent("iab", O ?: "", isChecked)

            // The on state is styled with (V, T) and the off state with (V, U); both are skipped
            // while Z is null.
            if (isChecked) {
                if (Z != null) {
                    n_2.a(
                        requireContext(),
                        vdConsentToggle,
                        V,
                        T,
                    )
                }
            } else if (Z != null) {
                n_2.a(
                    requireContext(),
                    vdConsentToggle,
                    V,
                    U,
                )
            }
        }
        vdLIToggle.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            z?.updateVendorLegitInterest("iab", O ?: "", isChecked)

            if (isChecked) {
                if (Z != null) {
                    n_2.a(
                        requireContext(),
                        vdLIToggle,
                        V,
                        T,
                    )
                }
            } else if (Z != null) {
                n_2.a(
                    requireContext(),
                    vdLIToggle,
                    V,
                    U,
                )
            }
        }
        // CompoundButton toggles before calling its click listener, so isChecked here is already
        // the new state. Tapping an off switch sends c = 1.
        vdConsentToggle.setOnClickListener {
            run {
                // b carries the vendor id and c the new state as 1 or 0. e is set to "iab".
                val evt = com.lansano.otpublishers.headless.Internal.Event.b_2(15)
                evt.b = O ?: ""
                evt.c = if (vdConsentToggle.isChecked) 1 else 0
                evt.e = "iab"
                // A null a0 drops the event and only logs an error. The stored consent value has
                // already been written by the checked-change listener either way.
                if (a0 != null) {
                    a0!!.a(evt)
                } else {
                    OTLogger.a(
                        "OneTrust",
                        Log.ERROR,
                        "Error on sending UI events, listener set was found to be null." +
                            "This could be because the activity has been recreated." +
                            " \n Please set listener to get UI event callbacks.",
                    )
                }
            }
        }
        // The same event flow as the consent toggle, built with code 16 for the
        // legitimate-interest switch.
        vdLIToggle.setOnClickListener {
            run {
                val evt = com.lansano.otpublishers.headless.Internal.Event.b_2(16)
                evt.b = O ?: ""
                evt.c = if (vdLIToggle.isChecked) 1 else 0
                if (a0 != null) {
                    a0!!.a(evt)
                } else {
                    OTLogger.a(
                        "OneTrust",
                        Log.ERROR,
                        "Error on sending UI events, listener set was found to be null." +
                            "This could be because the activity has been recreated." +
                            " \n Please set listener to get UI event callbacks.",
                    )
                }
            }
        }
    }

    /**
     * Maps each stored status to its toggle: 1 is checked, 0 is unchecked, and any other value
     * hides the row. For example, consentStatus 1 and legIntStatus 2 give a checked consent switch
     * and a hidden legitimate-interest row.
     */
    private fun b() {
        val vendorJson = A
        try {
            // A is null whenever onCreateView returned early or c() had no arguments or vendor
            // details, so nothing happens in those cases.
            if (vendorJson == null) return

            // getInt throws when consentStatus is missing or not numeric. The catch below then
            // logs it, and the legitimate-interest toggle is left untouched as well.
            val consentStatus = vendorJson.getInt("consentStatus")
            // A is non-null at this point, so a missing legIntStatus throws rather than yielding
            // null.
            val legIntStatus = A?.getInt("legIntStatus")

            if (consentStatus == 1) {
                // Because a() registered the listeners first, a change of isChecked here fires
                // them, which sends the same status back through z.
                vdConsentToggle.isChecked = true
                if (Z != null) {
                    n_2.a(
                        requireContext(),
                        vdConsentToggle,
                        V,
                        T,
                    )
                }
            } else if (consentStatus == 0) {
                vdConsentToggle.isChecked = false
                if (Z != null) {
                    n_2.a(
                        requireContext(),
                        vdConsentToggle,
                        V,
                        U,
                    )
                }
            } else {
                // Any other status hides the toggle and its labels
                vdConsentToggle.visibility = View.GONE
                consentSwitchTitle.visibility = View.GONE
                consentView.visibility = View.GONE
            }

            // Hidden rows are never made visible again in this class, so once a resume hides a row
            // it stays hidden for this view.
            if (legIntStatus == 1) {
                vdLIToggle.isChecked = true
                if (Z != null) {
                    n_2.a(
                        requireContext(),
                        vdLIToggle,
                        V,
                        T,
                    )
                }
            } else if (legIntStatus == 0) {
                vdLIToggle.isChecked = false
                if (Z != null) {
                    n_2.a(
                        requireContext(),
                        vdLIToggle,
                        V,
                        U,
                    )
                }
            } else {
                vdLIToggle.visibility = View.GONE
                legIntSwitchTitle.visibility = View.GONE
                listView.visibility = View.GONE
            }
        } catch (e: Exception) {
            OTLogger.c("VendorDetail", "error while setting toggle values" + e.message)
        }
    }

    /**
     * Builds up to six lists from A: purposes, legitimate-interest purposes, features, special
     * features, special purposes and data declarations. Each list is shown, titled and given a
     * vertical layout only when its array is non-empty. getJSONArray throws JSONException for an
     * absent key, so a vendor without "features" leaves features and all later lists hidden.
     */
    @Throws(JSONException::class)
    private fun a(dataRetentionJson: JSONObject?) {
        val textColor = W?.detailsSummaryDescriptionTextProperty?.c
        S = textColor
        // Falls back to black when there is no description colour. Both null and "" give
        // "#000000", which is passed to every adapter.
        val color = if (textColor.isNullOrEmpty()) "#000000" else textColor

        // A is non-null by the time c() calls this, so an absent key throws rather than returning
        // null.
        val purposesArr = A?.getJSONArray("purposes")
        if (purposesArr != null && purposesArr.length() > 0) {
            purposeTitle.visibility = View.VISIBLE
            val purposeTitleText = c0?.e
            if (purposeTitleText != null) {
                purposeTitle.text = purposeTitleText
                ViewCompat.setAccessibilityHeading(purposeTitle, true)
            }
            purposeRv.visibility = View.VISIBLE
            purposeRv.layoutManager = LinearLayoutManager(y)
            // Nested scrolling is turned off so the list does not scroll separately inside its
            // scrolling parent.
            purposeRv.isNestedScrollingEnabled = false

            // Only purposes and special purposes get retention data, taken from the same-named key
            // inside dataRetention, and the c0.l suffix. The other lists pass null for both.
            val retentionArray: JSONObject? =
                dataRetentionJson?.takeIf { it.has("purposes") }?.getJSONObject("purposes")
            val purposeSuffix = c0?.l ?: ""
            val adapter2 = com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.e_2(
                purposesArr,
                color,
                W,
                X,
                retentionArray,
                purposeSuffix,
            )
            purposeRv.adapter = adapter2
        }
        // Titles are set only when the matching c0 label is non-null. Otherwise the title keeps
        // its layout text but is still made visible.
        val legIntArr = A?.getJSONArray("legIntPurposes")
        if (legIntArr != null && legIntArr.length() > 0) {
            liPurposeTitle.visibility = View.VISIBLE
            val legIntTitleText = c0?.f
            if (legIntTitleText != null) {
                liPurposeTitle.text = legIntTitleText
                ViewCompat.setAccessibilityHeading(liPurposeTitle, true)
            }

            liPurposeRv.visibility = View.VISIBLE
            liPurposeRv.layoutManager = LinearLayoutManager(y)
            liPurposeRv.isNestedScrollingEnabled = false
            liPurposeRv.adapter = com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.e_2(
                legIntArr,
                color,
                W,
                X,
                null,
                null,
            )
        }
        val featuresArr = A?.getJSONArray("features")
        if (featuresArr != null && featuresArr.length() > 0) {
            featureTitle.visibility = View.VISIBLE
            val featureTitleText = c0?.i
            if (featureTitleText != null) {
                featureTitle.text = featureTitleText
                ViewCompat.setAccessibilityHeading(featureTitle, true)
            }

            featureRv.visibility = View.VISIBLE
            featureRv.layoutManager = LinearLayoutManager(y)
            featureRv.isNestedScrollingEnabled = false
            featureRv.adapter = com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.e_2(
                featuresArr,
                color,
                W,
                X,
                null,
                null,
            )
        }
        val specialFeatures = A?.getJSONArray("specialFeatures")
        if (specialFeatures != null && specialFeatures.length() > 0) {
            spFeatureTitle.visibility = View.VISIBLE
            val specialFeatureTitleText = c0?.h
            if (specialFeatureTitleText != null) {
                spFeatureTitle.text = specialFeatureTitleText
                ViewCompat.setAccessibilityHeading(spFeatureTitle, true)
            }

            spFeatureRv.visibility = View.VISIBLE
            spFeatureRv.layoutManager = LinearLayoutManager(y)
            spFeatureRv.isNestedScrollingEnabled = false
            spFeatureRv.adapter = com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.e_2(
                specialFeatures,
                color,
                W,
                X,
                null,
                null,
            )
        }
        val specialPurposes = A?.getJSONArray("specialPurposes")
        if (specialPurposes != null && specialPurposes.length() > 0) {
            spPurposeTitle.visibility = View.VISIBLE
            val specialPurposeTitleText = c0?.g
            if (specialPurposeTitleText != null) {
                spPurposeTitle.text = specialPurposeTitleText
                ViewCompat.setAccessibilityHeading(spPurposeTitle, true)
            }

            spPurposeRv.visibility = View.VISIBLE
            spPurposeRv.layoutManager = LinearLayoutManager(y)
            spPurposeRv.isNestedScrollingEnabled = false

            val retentionArray: JSONObject? =
                dataRetentionJson?.takeIf { it.has("specialPurposes") }?.getJSONObject("specialPurposes")
            val purposeSuffix = c0?.l ?: ""
            val adapter2 = com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.e_2(
                specialPurposes,
                color,
                W,
                X,
                retentionArray,
                purposeSuffix,
            )
            spPurposeRv.adapter = adapter2
        }
        // The declaration title is set without a null check, so a null c0.v clears its text.
        val dataDeclarationArr = A?.getJSONArray("dataDeclaration")
        if (dataDeclarationArr != null && dataDeclarationArr.length() > 0) {
            declarationTitle.text = c0?.v
            declarationTitle.visibility = View.VISIBLE
            ViewCompat.setAccessibilityHeading(declarationTitle, true)

            declarationRv.visibility = View.VISIBLE
            declarationRv.layoutManager = LinearLayoutManager(y)

            // Declarations use the o_2 adapter instead of e_2, with no retention data and no
            // suffix.
            val adapter4 = o_2(
                dataDeclarationArr,
                color,
                W,
                X,
                null,
                null,
            )

            declarationRv.adapter = adapter4
            declarationRv.isNestedScrollingEnabled = false
        }
    }
}
