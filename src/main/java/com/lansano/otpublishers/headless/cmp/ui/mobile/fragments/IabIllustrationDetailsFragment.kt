/*
 * Shows the IAB illustrations of one consent group in a bottom sheet. Factory.newInstance stores
 * the group JSON and configuration on the instance, and the shared pcData in the companion object.
 * setSdk must be called before the fragment is created, or onCreate dismisses it. onCreateView
 * picks the preference store, builds the details UI properties from stored vendor data, inflates
 * and styles the layout, then fills the title, group name and illustration list. The dialog's show
 * listener applies the dialog style, makes the sheet non-cancelable and closes it on back.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.ContextUtils
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceHelper
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.RoutingSharedPreferences
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.Helper.TextAlignParser
import com.lansano.otpublishers.headless.UI.UIProperty.CommonUIPropertyParser
import com.lansano.otpublishers.headless.UI.UIProperty.DetailsUiProperties
import com.lansano.otpublishers.headless.UI.UIProperty.GeneralUiProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.UIPropertyMerger
import com.lansano.otpublishers.headless.UI.UIProperty.UIPropertyProvider
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.cmp.CmpConfig
import com.lansano.otpublishers.headless.cmp.PcUiDataParser
import com.lansano.otpublishers.headless.cmp.ui.PoweredByLogoHelper
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData as PcData
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.IllustrationDetailsAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class IabIllustrationDetailsFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Copied from getContext() in onCreateView and later used to build the list's layout manager
     * and adapter.
     */
    private var context: Context? = null
    /**
     * Assigned only inside the vendor-data branch of onCreateView, from pcData.generalUiProperty,
     * and read by applyStyles for the title and group-name text.
     */
    lateinit var pcUIProperty : GeneralUiProperty
    /**
     * Set by Factory.newInstance and not kept in the arguments bundle, so it lives only on this
     * instance.
     */
    var otConfiguration: OTConfiguration? = null
    /**
     * Group whose "groupName" and "iabIllustrations" fill the header and the list.
     */
    var groupJSON: JSONObject? = null
    /**
     * Stays null unless setSdk runs before onCreate, which then dismisses the fragment.
     */
    private var sdk: OTPublishersHeadlessSDK? = null

    lateinit var iabIllustrationTitle: TextView
    lateinit var iabIllustrationGroupName: TextView
    lateinit var illustrationDetailBack: ImageView
    lateinit var vendorDetailHeader: RelativeLayout
    lateinit var vendorDetailContent: RelativeLayout
    lateinit var vdLinearLyt: LinearLayout
    lateinit var illustrationDetails: RecyclerView
    /**
     * Merged vendor-list styling from onCreateView; applyStyles and the adapter use it only when
     * it is non-null.
     */
    var detailsUIProperty: DetailsUiProperties? = null
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Set in onCreateView before applyStyles, so a non-null value shows that the view exists;
     * fonts and dialog styling are applied only then.
     */
    var uiHelper: TextAlignParser? = null
    /**
     * Filled by applyStyles from the summary description colour and handed to the adapter, which
     * falls back to black when it stays null.
     */
    var descriptionColor: String? = null

    @RequiresApi(api = 21)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var fragmentLayoutId: Int
        context = getContext()
        // Theme mode shared by the property parsers below, so vendor styling follows the same
        // light or dark choice.
        val themeModeInt = TextAlignParser.getThemeMode(requireContext(), otConfiguration)
        // Vendor data is read from the active profile's preferences when multi-profile is enabled
        val appContext = requireContext()
        // Raw default-user store; it supplies the active profile id and is the vendor-data source
        // when multi-profile is off.
        val defaultUserDataPrefs = appContext.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0
        )
        var isMultiProfile = false
        var profilePreferences: SharedPreferences? = null
        var routingPreferences: SharedPreferences? = null
        // With CMP on and the multi-profile flag set in the CMP default-user store, vendor data is
        // read through the active profile's preferences.
        if (CmpConfig.isCmp && PreferenceHelper.getBoolean(
                false,
                DefaultUserPreferences(appContext, ".OT_CMP_DEFAULT_USER", 0).sharedPreferences,
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            // A missing profile id becomes an empty string and is passed on unchanged.
            val activeProfileId = defaultUserDataPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", 3, "activeprofileId = $activeProfileId")
            profilePreferences = ProfilePreferences(appContext, defaultUserDataPrefs, activeProfileId)
            isMultiProfile = true
        } else {
            // Rereads the multi-profile flag from the CMP or non-CMP default-user store; if it is
            // set, reads are routed through the active profile.
            val userPreferences = (if (CmpConfig.isCmp) {
                DefaultUserPreferences(appContext, ".OT_CMP_DEFAULT_USER", 0)
            } else {
                DefaultUserPreferences(appContext, "OTT_DEFAULT_USER", 0)
            }).sharedPreferences
            if (PreferenceHelper.getBoolean(false, userPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                val activeProfileId = defaultUserDataPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                routingPreferences = RoutingSharedPreferences(appContext, defaultUserDataPrefs, activeProfileId)
                isMultiProfile = true
            }
        }
        // CMP with multi-profile uses the profile store, other multi-profile cases the routing
        // store, and everything else the raw default-user store.
        val preferences: SharedPreferences = when {
            CmpConfig.isCmp && isMultiProfile -> profilePreferences!!
            isMultiProfile -> routingPreferences!!
            else -> defaultUserDataPrefs
        }
        val vendorDataString = preferences.getString("OT_CMP_VENDOR_DATA", "")
        // Styling is built only when vendor data exists and pcData was supplied; otherwise
        // detailsUIProperty stays null and the list is never attached.
        if (!vendorDataString.isNullOrEmpty() && pcData != null) {
            val vendorJSON = JSONObject(vendorDataString)
            val propertyContext = requireContext()
            val propertyProvider = UIPropertyProvider(propertyContext)
            CommonUIPropertyParser(themeModeInt, propertyContext)
            val vendorListUIProperty = propertyProvider.detailsUiProperties
            val pcUiDataParser = PcUiDataParser(themeModeInt, requireContext())
            val vendorPcData = pcData!!
            // Vendor-list styling is parsed from the stored JSON, then merged with the provider's
            // details and general properties. The result is written onto the shared pcData object
            // as well as kept on this fragment.
            vendorPcData.detailsUiProperty = pcUiDataParser.parseVendorListUi(vendorJSON, true, vendorPcData)
            vendorPcData.detailsUiProperty = UIPropertyMerger.merge(
                vendorListUIProperty, vendorPcData.detailsUiProperty,
                propertyProvider.generalUiProperty
            )
            detailsUIProperty = vendorPcData.detailsUiProperty
            pcData?.generalUiProperty?.let { pcUIProperty = it }
        }
        // Both branches inflate the same layout; with an AppCompat theme, inflation goes through a
        // Light NoActionBar wrapper.
        val fragmentView = if (ContextUtils.isAppCompatTheme(requireContext())) {
            val contextThemeWrapper: Context =
                ContextThemeWrapper(requireContext(), R.style.Theme_AppCompat_Light_NoActionBar)
            val localInflater = inflater.cloneInContext(contextThemeWrapper)
            fragmentLayoutId = R.layout.ot_iab_illustrations_details_fragment
            localInflater.inflate(
                fragmentLayoutId, container,
                false
            )
        } else {
            fragmentLayoutId = R.layout.ot_iab_illustrations_details_fragment
            inflater.inflate(
                fragmentLayoutId, container,
                false
            )
        }
        fragmentView.apply {
            // Views must be looked up before applyStyles, which sets colours and text styles on
            // them.
            iabIllustrationTitle = findViewById(R.id.iab_illustration_title)
            iabIllustrationGroupName = findViewById(R.id.iab_group_name)
            vendorDetailHeader = findViewById(R.id.iab_illustration_detail_header)
            vendorDetailContent = findViewById(R.id.iab_illustration_detail_RL)
            illustrationDetailBack = findViewById(R.id.iab_illustration_detail_back)
            vdLinearLyt = findViewById(R.id.iab_illustration_linearLyt)
            illustrationDetails = findViewById(R.id.iab_illustration_details_list)
            // The powered-by logo is added only when pcData is present, using its powered-by
            // configuration.
            pcData?.let { PoweredByLogoHelper.addPoweredBy("IabIllustrations", it.poweredByConfig, this) }
            uiHelper = TextAlignParser()
            applyStyles()
            groupJSON?.let { groupDetails ->
                val groupName = groupDetails.optString("groupName")
                iabIllustrationGroupName.text = groupName
                ViewCompat.setAccessibilityHeading(iabIllustrationGroupName, true)
                var illustrationsArray: JSONArray? = null
                // Without the "iabIllustrations" key the array stays null; the empty-array
                // fallback below covers that case.
                if (groupDetails.has("iabIllustrations")) {
                    illustrationsArray = groupDetails.getJSONArray("iabIllustrations")
                }
                pcData?.let { pcData ->
                    pcData.title?.let { pcTitle ->
                        iabIllustrationTitle.text = pcTitle
                        ViewCompat.setAccessibilityHeading(iabIllustrationTitle, true)
                    }

                    // The list is attached when the group has illustrations or pcData asks to show
                    // them. Example: no "iabIllustrations" key but showIllustrations true attaches
                    // an adapter over an empty JSONArray.
                    if (!JsonUtils.isEmpty(illustrationsArray) ||
                        pcData.showIllustrations
                    ) {
                        val jsonArray = illustrationsArray ?: JSONArray()
                        // An adapter is created only when the context copy and the merged details
                        // properties are both non-null.
                        this@IabIllustrationDetailsFragment.context?.let { x ->
                            detailsUIProperty?.let {
                                illustrationDetails.layoutManager = LinearLayoutManager(x)
                                val colorHex = descriptionColor ?: "#000000"
                                illustrationDetails.adapter = IllustrationDetailsAdapter(
                                    x,
                                    jsonArray,
                                    colorHex,
                                    detailsUIProperty,
                                    otConfiguration,
                                    it,
                                    pcData
                                )
                            }
                        }
                    }
                }
            }

            // Back icon clicks go to onClick, which dismisses the sheet.
            illustrationDetailBack.setOnClickListener(this@IabIllustrationDetailsFragment)
        }
        return fragmentView
    }

    /**
     * Creates the fragment and sets its state directly on the instance; pcData goes to the
     * companion, so each call replaces it for every instance.
     */
    object Factory {
        @JvmStatic
        fun newInstance(
            ot: OTConfiguration?,
            groupJSON: JSONObject, pcData: PcData
        ): IabIllustrationDetailsFragment {
            val bundle = Bundle()
            // The tag is stored under the key "string" in the arguments bundle.
            bundle.putString("string", "OT_IAB_ILLUSTRATION_DETAILS_TAG")
            val fragment = IabIllustrationDetailsFragment()
            fragment.arguments = bundle
            fragment.otConfiguration = ot
            fragment.groupJSON = groupJSON
            // Overwrites the shared pcData that every instance reads in onCreateView and
            // handleDialogShow.
            Companion.pcData = pcData
            return fragment
        }
    }
    /**
     * Does nothing when detailsUIProperty is null, and only JSONException is logged. The
     * description colour is saved for the adapter rather than applied here.
     */
    private fun applyStyles() {
        try {
            detailsUIProperty?.run{
                detailsSummaryDescriptionTextProperty.run {
                    color?.let {
                        descriptionColor = it
                    }
                }
                // One parsed background colour is used for the content area, the header and the
                // linear container so they match.
                backgroundColor?.run {
                    val color = Color.parseColor(this)
                    vendorDetailContent.setBackgroundColor(color)
                    vendorDetailHeader.setBackgroundColor(color)
                    vdLinearLyt.setBackgroundColor(color)
                }
                // Tints the back icon and sets its content description from the accessibility
                // settings.
                accessibilityProperty?.let {
                    it.iconColor?.let { iconColor ->
                        illustrationDetailBack.setColorFilter(Color.parseColor(iconColor))
                    }
                    illustrationDetailBack.contentDescription = it.contentDescription
                }
                // Title and group name take their styles from the general UI property: summary
                // title and purpose item text.
                pcUIProperty.run {
                    val iabIllustrationTitleTextProperty = summaryTitleTextProperty
                    val iabIllustrationGroupNameTextProperty = purposeItemTextProperty
                    applyTextStyle(
                        iabIllustrationTitle,
                        iabIllustrationTitleTextProperty
                    )
                    applyTextStyle(
                        iabIllustrationGroupName,
                        iabIllustrationGroupNameTextProperty
                    )
                }
            }
        }catch (exception: JSONException){
            OTLogger.error("OneTrust", "Error while applying styles to Illustration details, err : ${exception.message}")
        }
    }

    /**
     * All styling depends on a non-empty colour: a null or "" colour leaves the text view
     * untouched, with no alignment, size or font applied.
     */
    @SuppressLint("WrongConstant")
    fun applyTextStyle(textView: TextView?, textProperty: TextProperty){
        textView?.apply {
            textProperty.run {
                color?.let {
                    if(it.isNotEmpty()){
                        setTextColor(Color.parseColor(it))
                        TextAlignParser.applyAlignment(textView, textProperty.alignment)
                        // The size string is parsed with toFloat; an empty size keeps the current
                        // text size.
                        font.size?.let {
                            if ((it.isNotEmpty())) {
                                textSize = it.toFloat()
                            }
                        }
                        // The font is applied only after onCreateView has set uiHelper.
                        if (uiHelper != null) {
                            TextAlignParser.applyFont(textView, textProperty.font, otConfiguration)
                        }
                    }
                }
            }
        }
    }
    /**
     * Only the back icon is wired to this listener, and its click dismisses the sheet.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.iab_illustration_detail_back) {
            dismiss()
        }
    }

    /**
     * One pcData is shared by all instances of this fragment and set through Factory.newInstance.
     */
    companion object {
        @JvmStatic
        var pcData: PcData? = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Restyles the bottom sheet after a configuration change, but only once onCreateView has
        // run.
        if (uiHelper != null) {
            TextAlignParser.applyDialogStyle(activity, bottomSheetDialog)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across activity recreation, so fields set by the Factory that are
        // not in the bundle survive.
        retainInstance = true
        // Without an SDK set through setSdk before creation, the fragment dismisses itself at
        // once.
        if (sdk == null) {
            dismiss()
        }
        MobileDataUtils.initTag(this, activity, "OT_IAB_ILLUSTRATION_DETAILS_TAG")
    }

    fun setSdk(sdk: OTPublishersHeadlessSDK) {
        this.sdk = sdk
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Styling and key handling wait until the dialog is shown, when the BottomSheetDialog
        // instance is available.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            handleDialogShow(dialogInterface)
        }
        return dialog
    }

    private fun handleDialogShow(dialogInterface: DialogInterface) {
        // The cast holds because BottomSheetDialogFragment's default dialog is a
        // BottomSheetDialog.
        bottomSheetDialog = dialogInterface as BottomSheetDialog
        if (uiHelper != null) {
            TextAlignParser.applyDialogStyle(activity, bottomSheetDialog)
        }
        // Non-cancelable, so outside taps and back do not cancel it; the key listener below
        // dismisses it on back instead.
        bottomSheetDialog.setCancelable(false)
        pcData?.title?.let { bottomSheetDialog.setTitle(it) }
        // Dismisses on a back press but returns false, so the key event is not consumed.
        bottomSheetDialog.setOnKeyListener { _, keyCode, event ->
            if (MobileDataUtils.isBackPressed(keyCode, event)) {
                dismiss()
            }
            false
        }
    }
}
