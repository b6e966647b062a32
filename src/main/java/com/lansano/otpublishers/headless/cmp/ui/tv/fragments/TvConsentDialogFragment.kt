/*
 * Hosts the TV consent UI in a non-cancelable bottom sheet sized to the screen height. The banner
 * and the preference center are swapped into tv_main_lyt through the child fragment back stack,
 * while the vendor list is shown as a separate child dialog tagged OT_VENDOR_LIST. Child screens
 * report presses through handleButtonClick, which either saves consent and dismisses or moves
 * between screens while recording the visible screen in currentState. Consent is saved on a new
 * thread while the sheet closes at once, and each transition is reported as a UiEvent to the
 * listener from setEventListener. Opening the vendor list from the banner may first fetch CMP data
 * and then clear a fetch-required flag in profile-dependent preferences.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Event.UiEvent
import com.lansano.otpublishers.headless.Internal.Event.UiEventListener
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.RoutingSharedPreferences
import com.lansano.otpublishers.headless.Internal.StringUtils
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.Helper.TextAlignParser
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvDataUtils
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.cmp.CmpConfig
import com.lansano.otpublishers.headless.cmp.api.CmpApiCallback
import com.lansano.otpublishers.headless.cmp.api.CmpApiClient

import java.util.HashMap

/**
 * Receives button presses from the child screens through the PreferenceCenterActionListener
 * callback; each child is wired to it with setActionListener(this).
 */
class TvConsentDialogFragment : BottomSheetDialogFragment(), TvPcListener.PreferenceCenterActionListener {
    /**
     * Set each time the dialog is shown and again by setupFullHeight; the show listener
     * dereferences it with !!, so it must be assigned before that point.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var bottomSheetLayout: FrameLayout? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Read once in onCreate: 0 opens the banner and any other value opens the preference center.
     * Nothing in this class assigns it.
     */
    private var displayMode: Int = 0
    /**
     * Screen marker read by the back button: 0 banner, 1 preference center, 3 vendor list opened
     * from the banner, 4 and 5 vendor lists opened from the preference center, 6 a further screen
     * that returns to the preference center.
     */
    private var currentState: Int = 0
    private var otConfiguration: OTConfiguration? = null
    private var bannerFragment: TvBannerFragment? = null
    private var preferenceCenterFragment: TvPcListener? = null
    private var otPublishersSdk: OTPublishersHeadlessSDK? = null
    private var activity: FragmentActivity? = null
    /**
     * Receives every UiEvent sent by this fragment. showPreferenceCenter dereferences it with !!,
     * so setEventListener must run before that screen opens.
     */
    private var eventListener: UiEventListener? = null
    /**
     * Created in onCreateView, so the !! uses in handleButtonClick and saveConsentInBackground
     * depend on the view having been created first.
     */
    private var eventHelper: TextAlignParser? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity()
        // Creates the SDK only when none is set yet and an activity is attached.
        if(activity != null && otPublishersSdk == null)
            otPublishersSdk = OTPublishersHeadlessSDK(requireContext())

        MobileDataUtils.setupContainer(this, getActivity(), "OT_TV_CONTAINER")

        // The first screen is chosen here, before any view exists; the child transaction is only
        // committed, not executed immediately.
        if(displayMode == 0) {
            showBanner()
        } else {
            showPreferenceCenter(false)
        }

        // Shares the chosen mode through the TvDataUtils singleton so other TV screens can read
        // it.
        TvDataUtils.getInstance().displayMode = displayMode
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Layout work waits for the show listener because the design_bottom_sheet view only exists
        // once the dialog is showing.
        dialog.setOnShowListener { dialog ->
            bottomSheetDialog = dialog as BottomSheetDialog
            setupFullHeight(bottomSheetDialog)

            bottomSheetLayout = bottomSheetDialog!!.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheetLayout?.let {
                bottomSheetBehavior = BottomSheetBehavior.from(it)
            }
            bottomSheetDialog!!.apply {
                // Together with skipCollapsed and isHideable = false, this blocks every dismissal
                // by gesture, touch or cancel. The sheet only closes through dismiss() calls in
                // this class.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }

            bottomSheetBehavior!!.apply {
                skipCollapsed = true
                isHideable = false
            }

            // Peek height is the full screen height
            val displayMetrics = DisplayMetrics()
            if (getActivity() != null) {
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            } else {
                OTLogger.log("OneTrust", 6, "TV: getActivity() returned null")
            }

            // If no activity is attached, the DisplayMetrics stay at their defaults and the peek
            // height is set from those default values.
            bottomSheetBehavior!!.peekHeight = displayMetrics.heightPixels

            // Key events are never consumed here
            bottomSheetDialog!!.setOnKeyListener { _, _, _ -> false }
        }
        // Returned before the show listener has run; the sheet setup happens later, when the
        // dialog is displayed.
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        eventHelper = TextAlignParser()

        val context = requireContext()
        var localInflater = inflater
        // Wraps the inflater in an AppCompat light theme only when StringUtils says the host
        // context needs it.
        if (StringUtils.shouldUseAppCompatTheme(context)) {
            localInflater =
                inflater.cloneInContext(ContextThemeWrapper(context, R.style.Theme_AppCompat_Light_NoActionBar))
        }
        return localInflater.inflate(R.layout.ot_pc_main_tvfragment, container, false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupFullHeight(bottomSheetDialog) // Refresh height for current orientation
    }

    /**
     * Stretches the sheet container to the current screen height in pixels, makes its background
     * transparent and forces the expanded state. It runs both on show and after every
     * configuration change.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog?) {
        var effectiveDialog = bottomSheetDialog
        // With no dialog yet, a new BottomSheetDialog is built only so the lookup below has an
        // instance. That dialog is never shown.
        if (getActivity() != null && effectiveDialog == null) {
            OTLogger.log("OTTV", Log.DEBUG, "setupFullHeight: null instance found, recreating bottomSheetDialog")
            effectiveDialog = BottomSheetDialog(requireActivity())
        }
        bottomSheetLayout = effectiveDialog!!.findViewById(R.id.design_bottom_sheet)

        bottomSheetLayout?.let {
            bottomSheetBehavior = BottomSheetBehavior.from(it)
            val layoutParams = it.layoutParams

            // Get the current screen height
            val displayMetrics = DisplayMetrics()
            if (getActivity() != null) {
                requireActivity().windowManager.getDefaultDisplay().getMetrics(displayMetrics)
            } else {
                OTLogger.log("OneTrust", 6, "TV: getActivity() returned null")
            }
            val newHeight = displayMetrics.heightPixels

            // Layout height is set in absolute pixels: a 1080-pixel-high display makes the sheet
            // exactly 1080 px tall.
            layoutParams?.height = newHeight
            it.layoutParams = layoutParams
            it.setBackgroundColor(Color.TRANSPARENT)

            // Forcing STATE_EXPANDED here keeps the sheet fully open after a resize.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Every id is tested with an independent if, so a single call may run more than one branch.
     * Consent-saving ids pass an event type and an interaction label to dismissWithConsent, while
     * ids 15, 17, 18 and 23 only change screens.
     */
    override fun handleButtonClick(buttonId: Int) {
        if (buttonId == 14) {
            dismissWithConsent(10, "Preference Center - Confirm")
        }
        if (buttonId == 11) {
            dismissWithConsent(3, "Banner - Allow All")
        }
        if (buttonId == 12) {
            dismissWithConsent(4, "Banner - Reject All")
        }
        if (buttonId == 21) {
            dismissWithConsent(8, "Preference Center - Allow All")
        }
        if(buttonId == 22) {
            dismissWithConsent(9, "Preference Center - Reject All")
        }
        if(buttonId == 13) {
            dismissWithConsent(2, "Banner - Close")
        }
        if (buttonId == 16) {
            dismissWithConsent(2, "Banner - Continue Without Accepting")
        }
        // Marks the vendor list as opened from the banner, stores focus index 2 for the banner,
        // and then shows the vendor list, possibly after a CMP data fetch.
        if(buttonId == 15) {
            currentState = 3
            focusBannerButton(2)
            fetchConsentData(false)
        }
        // Both preference-center vendor lists pass no purpose map; 17 uses the "iab" vendor type
        // and 18 the "google" one.
        if (buttonId == 17) {
            currentState = 5
            showVendorList(null, false, false)
        }
        if (buttonId == 18) {
            currentState = 4
            showVendorList(null, false, true)
        }
        if (buttonId == 32) {
            dismissWithConsent(20, "VendorList - Reject All")
        }
        if (buttonId == 31) {
            dismissWithConsent(19, "VendorList - Allow All")
        }
        if (buttonId == 33) {
            dismissWithConsent(14, "VendorList - Confirm")
        }
        // Back
        if (buttonId == 23) {
            // Back handling: each state block may reassign currentState, and the blocks are
            // checked in a fixed order. A block whose target state is tested earlier cannot fire
            // twice; for example, 1 goes to 0 after the state-0 block has already been skipped.
            // Reordering them would let one press run several blocks.
            var backAction = "Preference Center - Close"
            val reason: String
            // On the banner, only event 2 is sent. The label stays "Banner - Close", so nothing is
            // popped and the final check does not dismiss.
            if(0 == currentState) {
                eventHelper!!.sendEvent(UiEvent(2), eventListener)
                backAction = "Banner - Close"
            }
            if(1 == currentState) {
                eventHelper!!.sendEvent(UiEvent(6), eventListener)
                currentState = 0
            }
            // The vendor list is a dialog, not a back-stack entry, so it is closed directly. The
            // return skips the pop and the dismiss checks below.
            if(3 == currentState) {
                eventHelper!!.sendEvent(UiEvent(13), eventListener)
                currentState = 0
                if (dismissVendorList()) return
            }
            if(4 == currentState || 5 == currentState) {
                eventHelper!!.sendEvent(UiEvent(13), eventListener)
                currentState = 1
                if (dismissVendorList()) return
            }
            if(6 == currentState) {
                eventHelper!!.sendEvent(UiEvent(26), eventListener)
                currentState = 1
            }

            if(backAction == "Banner - Close") {
                reason = "Banner - Close"
            } else {
                // Every state except the banner pops one child entry. The pop is asynchronous, so
                // the count checked below still includes the entry being removed.
                childFragmentManager.popBackStack()
                reason = backAction
            }

            // Example: banner plus preference center gives 2 entries, so back returns to the
            // banner. A preference center opened alone gives 1 entry, so event 17 is sent with the
            // close label and the whole sheet is dismissed.
            if(childFragmentManager.backStackEntryCount <= 1 && reason != "Banner - Close") {
                val closeEvent = UiEvent(17)
                closeEvent.interactionType = reason
                eventHelper?.sendEvent(closeEvent, eventListener)
                dismiss()
            }
        }
        if (buttonId == 42) {
            dismissWithConsent(22, "SDKList - Reject All")
        }
        if (buttonId == 41) {
            dismissWithConsent(21, "SDKList - Allow All")
        }
        if (buttonId == 43) {
            dismissWithConsent(23, "SDKList - Confirm")
        }
    }

    /**
     * Returns true only when a vendor list dialog is attached and was dismissed here. Callers use
     * that to stop further back handling.
     */
    private fun dismissVendorList(): Boolean {
        val vendorList = childFragmentManager.findFragmentByTag("OT_VENDOR_LIST") as? DialogFragment
        if (vendorList == null || !vendorList.isAdded) return false
        vendorList.dismiss()
        return true
    }

    /**
     * The sheet is dismissed on the calling thread right after the worker thread starts. Saving
     * and event delivery therefore finish after the UI is already closing.
     */
    fun dismissWithConsent(eventType: Int, interactionType: String) {
        val runnable = Runnable { saveConsentInBackground(this, interactionType, eventType) }
        Thread(runnable).start()
        dismiss()
    }

    /**
     * Runs on the worker thread and reads the fragment's fields through the passed instance. The
     * order is always: save consent, send the specific event, then send close event 17 carrying
     * the same interaction label.
     */
    private fun saveConsentInBackground(activity: TvConsentDialogFragment, interactionType: String, eventType: Int) {
        OTLogger.log("OneTrust", Log.INFO, "Saving Consent on BG thread")
        activity.otPublishersSdk!!.saveConsent(interactionType)
        // Notify the event listener
        val otEvent = UiEvent(eventType)
        activity.eventHelper!!.sendEvent(otEvent, activity.eventListener)
        val closeEvent = UiEvent(17)
        closeEvent.interactionType = interactionType
        activity.eventHelper?.sendEvent(closeEvent, activity.eventListener)
    }

    /**
     * Resets currentState to 0 and builds a banner child that reports buttons back here. The
     * banner is added to the back stack as OT_BANNER, making it the bottom entry the back logic
     * counts against.
     */
    private fun showBanner() {
        currentState = 0
        val otConfiguration = otConfiguration
        val bottomFragment = TvBannerFragment()
        val args = Bundle()
        args.putString("OTBannerTVFragment", "OT_BANNER")
        bottomFragment.arguments = args
        bottomFragment.setActionListener(this)
        bottomFragment.otConfiguration = otConfiguration
        bannerFragment = bottomFragment
        val fragmentTransaction = childFragmentManager.beginTransaction()

        // Called after bannerFragment is assigned and its arguments are set, so focus index 0 is
        // written into the bundle before the commit.
        focusBannerButton(0)

        fragmentTransaction.replace(R.id.tv_main_lyt, bannerFragment!!)
            .addToBackStack("OT_BANNER").commit()
    }

    /**
     * Writes the focus index into the banner's argument bundle under OT_TV_FOCUSED_BTN. Nothing is
     * written if the banner or its arguments are missing.
     */
    fun focusBannerButton(btnId: Int) {
        if (bannerFragment != null && bannerFragment!!.arguments != null) {
            bannerFragment?.requireArguments()?.putInt("OT_TV_FOCUSED_BTN", btnId)
        }
    }

    /**
     * An OT_VENDOR_LIST fragment that is already attached blocks a second copy, so repeated
     * presses open only one list.
     */
    private fun showVendorList(purposeMap: HashMap<*, *>?, isPurposes: Boolean, isSpecialFeature: Boolean) {
        val existingVendorList = childFragmentManager.findFragmentByTag("OT_VENDOR_LIST")
        if (existingVendorList != null && existingVendorList.isAdded) {
            OTLogger.log("OTCMP", Log.DEBUG, "Vendor list fragment already showing, ignoring duplicate request")
            return
        }
        // Event 12 is sent before the SDK check, so it still fires when no SDK is set and no list
        // appears.
        eventHelper?.sendEvent(UiEvent(12), eventListener)
        val vendorListFragment = otPublishersSdk?.let {
            val eventListener = eventListener
            val otConfiguration = otConfiguration
            val fragment = FilterSelectionListener()
            val args = Bundle()
            args.putString("TV_PC_CONTENT", "OT_VENDOR_LIST")
            fragment.arguments = args
            fragment.setEventListener(eventListener)
            fragment.setActionListener(this)
            fragment.apply {
                otPublishersSdk = it
                vendorUtils = it.otVendorUtils
                // Filtering settings are applied only when a purpose map is given. Every call in
                // this class passes null, so filterPurposes keeps its default.
                if (purposeMap != null) {
                    filterPurposes = isPurposes
                    this.purposeMap = purposeMap
                }
                // "iab" is the default type, and it is replaced by "google" only when
                // isSpecialFeature is true.
                vendorType = "iab"
                setOTPCUIProperties(otConfiguration)
                if (isSpecialFeature) {
                    vendorType = "google"
                }
            }
        }
        // DialogFragment.show does not add a back-stack entry, which is why back handling closes
        // this dialog through dismissVendorList.
        vendorListFragment?.show(childFragmentManager, "OT_VENDOR_LIST")
    }

    /**
     * Sets currentState to 1 and replaces the container with the preference center under the
     * back-stack name OT_PC. The flag is forwarded as the full-screen setting: false from
     * onCreate, true after a data fetch.
     */
    private fun showPreferenceCenter(isAddToSdklistBackstack: Boolean) {
        currentState = 1

        val eventListener = eventListener!!
        val otPublishersSdk = otPublishersSdk!!
        val otConfiguration = otConfiguration
        val pcFrag = TvPcListener()
        val args = Bundle()
        args.putString("TV_PC_CONTENT", "OT_PC")
        pcFrag.arguments = args
        pcFrag.setEventListener(eventListener)
        pcFrag.setActionListener(this)
        pcFrag.otPublishersSdk = otPublishersSdk
        pcFrag.otConfiguration = otConfiguration
        pcFrag.setFullScreen(isAddToSdklistBackstack)
        preferenceCenterFragment = pcFrag
        childFragmentManager.beginTransaction()
            .replace(R.id.tv_main_lyt, preferenceCenterFragment!!)
            .addToBackStack("OT_PC").commit()
    }

    fun setEventListener(eventListener: UiEventListener?) {
        Log.d("TV", "setEventListener: $eventListener")
        this.eventListener = eventListener
    }

    /**
     * Opens the vendor list, or with true the preference center, on the same screen path either
     * way. If CmpConfig reports that a data fetch is required, the screen opens only after a
     * successful CmpApiClient fetch; otherwise it opens at once. Because it uses
     * viewLifecycleOwner, it must be called while the view exists.
     */
    private fun fetchConsentData(isPreferenceCenter: Boolean) {
        val context = requireContext()
        val isCmpEnabled: Boolean = CmpConfig.isPcDataFetchRequired(context)
        if (isCmpEnabled) {
            val callbackPC: OTCallback = object : OTCallback {
                // On failure, the progress bar is hidden and no screen opens, so the user stays on
                // the banner.
                override fun onFailure(response: OTResponse) {
                    bannerFragment?.hideProgressBar()
                    OTLogger.logError("OTCMP", "Failed to fetch PC Data : $response")
                }

                // The success path clears the fetch-required flag only while an activity is
                // attached. The progress bar is then hidden and the requested screen opens.
                override fun onSuccess(otSuccessResponse: OTResponse) {
                    val activity = activity
                    if(activity != null) {
                        var pref: SharedPreferences? = null
                        val defaultPrefs = activity.getSharedPreferences(
                            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
                        )
                        var defaultMultiProfilePreferenceCenterData: SharedPreferences? = null
                        var isProfileSyncEnabled = false
                        // In CMP mode, the multi-profile switch is read from the
                        // ".OT_CMP_DEFAULT_USER" preferences. When it is on, edits are routed to
                        // the active profile through RoutingSharedPreferences.
                        if (CmpConfig.isCmpMode) {
                            val defaultPreferences = if (CmpConfig.isCmpMode) {
                                // Use default CMP user preferences
                                DefaultUserPreferences(
                                    activity,
                                    ".OT_CMP_DEFAULT_USER",
                                    Context.MODE_PRIVATE
                                )
                            } else {
                                // Else existing default user preferences
                                DefaultUserPreferences(
                                    activity,
                                    "OTT_DEFAULT_USER",
                                    Context.MODE_PRIVATE
                                )
                            }
                            val preferenceHelper = defaultPreferences.getPreferences()

                            isProfileSyncEnabled = PreferenceHelper.getBoolean(
                                false,
                                preferenceHelper,
                                "OT_ENABLE_MULTI_PROFILE"
                            )
                            if (isProfileSyncEnabled) {
                                val activeProfileId = defaultPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                                OTLogger.log("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
                                pref = RoutingSharedPreferences(activity, defaultPrefs, activeProfileId)
                            }
                        }
                        // Checked again when the routing preferences were not picked above
                        if (!isProfileSyncEnabled) {
                            // Reached when multi-profile is off, or in non-CMP mode. Outside CMP
                            // mode the switch is read from "OTT_DEFAULT_USER", and when it is on,
                            // the profile's own ProfilePreferences are used.
                            val defaultPreferences = if (CmpConfig.isCmpMode) {
                                // Use default CMP user preferences
                                DefaultUserPreferences(
                                    activity,
                                    ".OT_CMP_DEFAULT_USER",
                                    Context.MODE_PRIVATE
                                )
                            } else {
                                // Else existing default user preferences
                                DefaultUserPreferences(
                                    activity,
                                    "OTT_DEFAULT_USER",
                                    Context.MODE_PRIVATE
                                )
                            }
                            val preferenceHelper = defaultPreferences.getPreferences()

                            isProfileSyncEnabled = PreferenceHelper.getBoolean(false, preferenceHelper, "OT_ENABLE_MULTI_PROFILE")
                            if (isProfileSyncEnabled) {
                                val activeProfileId = defaultPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                                defaultMultiProfilePreferenceCenterData = ProfilePreferences(activity, defaultPrefs, activeProfileId)
                            }
                        }
                        // Example: CMP mode with multi-profile on writes to the routing
                        // preferences. Non-CMP mode with multi-profile on writes to the profile
                        // preferences. Otherwise the flag goes to the plain OT_CMP_DEFAULT_USER
                        // file.
                        val prefsToUpdate = if (CmpConfig.isCmpMode && isProfileSyncEnabled) {
                            pref
                        } else if (isProfileSyncEnabled) {
                            defaultMultiProfilePreferenceCenterData
                        } else {
                            defaultPrefs
                        }
                        // The write is applied asynchronously.
                        val setDataFetchForPCToFalseEditor = prefsToUpdate!!.edit()

                        setDataFetchForPCToFalseEditor.putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false)
                        setDataFetchForPCToFalseEditor.apply()
                    }

                    bannerFragment?.hideProgressBar()

                    // Opening the preference center sends event 5 with display reason 210, opens
                    // the full-screen variant, and stores focus index 1 for the banner.
                    if(isPreferenceCenter) {
                        val reason2 = OTUIDisplayReason(
                            210,
                            OTUIDisplayReason.getResponseMessage(
                                210
                            )
                        )
                        val event = UiEvent(5)
                        event.reason = reason2
                        eventHelper?.sendEvent(event, eventListener)
                        showPreferenceCenter(true)
                        focusBannerButton(1)
                    } else showVendorList(null, false, false)
                }
            }

            // The progress bar is shown before the request starts; both callback paths hide it
            // again.
            bannerFragment?.progressBar?.visibility = View.VISIBLE
            // Fetch the PC data before launching it
            val ctx = requireContext()

            val cmpApiClient = CmpApiClient(ctx)
            // The CmpApiCallback wraps callbackPC with the client, the configured environment and
            // the SDK, so the result reaches onSuccess or onFailure above.
            cmpApiClient.fetchData(
                ctx, viewLifecycleOwner, CmpApiCallback(
                    cmpApiClient, CmpConfig.environment, otPublishersSdk, callbackPC
                )
            )
        } else {
            // No fetch is needed here, so this repeats the success path's screen opening without
            // touching preferences or the progress bar.
            if(isPreferenceCenter) {
                val actionUI = OTUIDisplayReason(
                    210,
                    OTUIDisplayReason.getResponseMessage(
                        210
                    )
                )
                val event = UiEvent(5)
                event.reason = actionUI
                eventHelper?.sendEvent(event, eventListener)
                showPreferenceCenter(true)
                focusBannerButton(1)
            } else showVendorList(null, false, false)
        }
    }
}
