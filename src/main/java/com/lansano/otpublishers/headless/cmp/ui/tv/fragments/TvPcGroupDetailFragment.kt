/*
 * Builds and drives the TV detail screen for one consent group (purpose). It inflates a layout,
 * binds its views into fields and into the ordered focusableViews list, then fills them from
 * groupDetails JSON, pcData and generalUiProperty. D-pad keys, focus changes and accessibility
 * clicks on the consent and legitimate-interest cards are written to OTPublishersHeadlessSDK
 * through setConsent or the legitIntCheckBox listener. Those writes emit UiEvents and are pushed
 * down to child groups, while subgroup adapter callbacks roll back up through onSubgroupChanged.
 * Other buttons open the SDK list, vendor list or illustration fragments, or forward action codes
 * to tvPcListener. Callers must set groupDetails, pcData, generalUiProperty,
 * otPublishersHeadlessSDK and isTvLayout before onCreateView, because bindViews and populateLayout
 * read them there, many through !!.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.UiModeManager
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.children
import androidx.core.widget.CompoundButtonCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.BooleanParser
import com.lansano.otpublishers.headless.Internal.CommonUtils
import com.lansano.otpublishers.headless.Internal.Event.UiEvent
import com.lansano.otpublishers.headless.Internal.Event.UiEventListener
import com.lansano.otpublishers.headless.Internal.Helper.LayoutDirectionHelper
import com.lansano.otpublishers.headless.Internal.Helper.SdkConsentHelper
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.Helper.FocusHelper
import com.lansano.otpublishers.headless.UI.Helper.TvUiUtils
import com.lansano.otpublishers.headless.UI.Helper.UiEventDispatcher
import com.lansano.otpublishers.headless.UI.UIProperty.GeneralUiProperty
import com.lansano.otpublishers.headless.UI.UIProperty.GroupTextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.mobiledatautils.DeviceSupportUtils
import com.lansano.otpublishers.headless.accessibility.AccessibilityHelper
import com.lansano.otpublishers.headless.cmp.PurposeDataParser
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData as PcData
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PurposeData
import com.lansano.otpublishers.headless.cmp.ui.tv.loadPcData
import com.lansano.otpublishers.headless.cmp.ui.tv.loadPcDataForGroup
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.TvSubgroupAdapter
import com.lansano.otpublishers.headless.qrcode.OTQRCodeUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * One instance serves as the key listener and focus listener for many child views, so onKey and
 * onFocusChange branch on the view id rather than on the listener object. It also receives
 * subgroup callbacks from the TvSubgroupAdapter created in populateLayout.
 */
class TvPcGroupDetailFragment : Fragment(), View.OnKeyListener, View.OnFocusChangeListener,
    TvSubgroupAdapter.SubgroupAdapterListener {

    val logTag = "TVPCDetail"
    val focusLockTag = "pcTvDownFocusLockedView"
    /**
     * Filled by bindViews in layout order, and that order is relied on elsewhere.
     * applyUpFocusToFirstElement takes the first visible focusable entry.
     * lockFocusToLastVisibleItem walks it from the end. onKey and the scroll listener step forward
     * from a description view's index.
     */
    val focusableViews = ArrayList<View>()
    /**
     * Chooses between two consent UIs: a single toggling consent checkbox (true) or a pair of
     * mutually exclusive on/off checkboxes (false). populateLayout recomputes it before
     * applyPurposeData reads it.
     */
    var useConsentCheckbox = true

    var consentOnCard: LinearLayout? = null
    var consentOffCard: LinearLayout? = null
    var partnersCard: LinearLayout? = null
    var policyLinkCard: LinearLayout? = null
    var sdksCard: LinearLayout? = null
    var descButtonsDivider: View? = null
    var dsIdLayout: LinearLayout? = null
    var partnersLayout: LinearLayout? = null
    var partnersButton: Button? = null
    var policyLinkButton: Button? = null
    var sdksButton: Button? = null
    var googleVendorLayout: LinearLayout? = null
    var iabVendorArrow: ImageView? = null
    var googleVendorArrow: ImageView? = null
    var partnersArrow: ImageView? = null
    var policyArrow: ImageView? = null
    var sdksArrow: ImageView? = null
    var alwaysActiveStatus: TextView? = null
    var consentCheckBox: CheckBox? = null
    var legitIntCheckBox: CheckBox? = null
    var consentOnCheckBox: CheckBox? = null
    var consentOffCheckBox: CheckBox? = null
    /**
     * Background colour string resolved in populateLayout. onFocusChange restores the cards to it
     * when they lose focus, so cards must not get focus before populateLayout has run.
     */
    var bgColor: String? = null
    var qrCodeImage: ImageView? = null
    var qrCodeLayout: LinearLayout? = null
    var qrCodeText: TextView? = null
    var qrCodeDivider: View? = null
    var vendorCount: TextView? = null
    var categoryTitle: TextView? = null
    var scrollView: NestedScrollView? = null
    var categoryDesc: TextView? = null
    var subgroupTitle: TextView? = null
    var pcData: PcData? = null
    var groupStatusOn: TextView? = null
    var generalUiProperty: GeneralUiProperty? = null
    var groupStatusOff: TextView? = null
    var groupTextProperty: GroupTextProperty? = null
    var subgroupList: RecyclerView? = null
    var purposeData: PurposeData? = null
    var fragmentContext: Context? = null
    var legalDesc: TextView? = null
    /**
     * Bound in bindViews to the bottom spacer view. handleFocusLock shows or hides it, and onKey
     * skips it when looking for the next view to focus. Reading it before bindViews throws
     * UninitializedPropertyAccessException.
     */
    lateinit var descDummyFocusView: View
    var otPublishersHeadlessSDK: OTPublishersHeadlessSDK? = null
    var isRtl = false
    var dsIdTitle: TextView? = null
    /**
     * Set by lockFocusToLastVisibleItem to the last candidate it tried. onViewCreated points its
     * down focus at the confirm button, and onKey forwards key action 26 only when it comes from
     * this view.
     */
    var lastFocusedView: View? = null
    var dsId: TextView? = null
    var isTvLayout = false
    var timestampTitle: TextView? = null
    /**
     * Up-focus target for the first focusable element and for the initially focused card on TV
     * layouts; null means no target is applied.
     */
    var closeViewIdForUpFocus: Int? = null
    var timestamp: TextView? = null
    /**
     * Debounce flag for launchVendorList, cleared by a 500 ms delayed post on the fragment's view.
     */
    var isVendorLaunchInProgress = false
    var dsIdDescription: TextView? = null
    /**
     * Debounce flag for launchSdkList, cleared the same way as the vendor flag.
     */
    var isSdkLaunchInProgress = false
    var dsIdDivider: View? = null
    var iabVendorButton: Button? = null
    var googleVendorButton: Button? = null
    var vendorListDesc: TextView? = null
    var groupDetails: JSONObject? = null
    var groupDetailLayout: LinearLayout? = null
    var uiEventListener: UiEventListener? = null
    var tvPcListener: TvPcListener? = null
    var subgroupAdapter: TvSubgroupAdapter? = null
    var subgroupDivider: View? = null
    /**
     * Raised around programmatic isChecked changes on legitIntCheckBox, so its change listener
     * does not write the value back to the SDK or emit a UiEvent.
     */
    private var suppressLegitInterestListener = false

    /**
     * Can be called before or after the views are bound. If focusableViews is already filled, the
     * up target is applied at once; otherwise bindViews applies it when it finishes.
     */
    fun setCloseViewForUpFocus(closeViewId: Int?) {
        closeViewIdForUpFocus = closeViewId
        OTLogger.debug(logTag, "setCloseViewForUpFocus: closeViewId=$closeViewId")
        if (focusableViews.isNotEmpty()) {
            applyUpFocusToFirstElement()
        }
    }

    /**
     * Only the first entry in focusableViews whose own visibility is VISIBLE and that is focusable
     * gets the up target. A parent's visibility is not checked here. Outside the TV layout, or
     * with a null target, nothing changes.
     */
    fun applyUpFocusToFirstElement() {
        val closeViewId = closeViewIdForUpFocus
        if (closeViewId == null) {
            OTLogger.log(logTag, 3, "applyUpFocusToFirstElement: closeViewIdForUpFocus is null")
            return
        }
        if (isTvLayout && focusableViews.isNotEmpty()) {
            val firstView = focusableViews.firstOrNull { it.isFocusable && it.visibility == View.VISIBLE } ?: return
            firstView.nextFocusUpId = closeViewId
        }
    }

    /**
     * Returns false when the direct parent ViewGroup is not VISIBLE, which makes the caller try an
     * earlier view. Otherwise down and forward focus point at the view itself, so D-pad down stays
     * on it.
     */
    fun lockFocusToView(view: View): Boolean {
        val parent = view.parent
        if (parent is ViewGroup && parent.visibility != View.VISIBLE) {
            return false
        }
        OTLogger.debug(
            focusLockTag,
            logTag + "Locked the Focus to the last visible item confirmed , view : " + view.javaClass.name
        )
        view.nextFocusDownId = view.id
        view.nextFocusForwardId = view.id
        return true
    }

    /**
     * No lock is applied while the scroll view can still scroll down (canScrollVertically(1)),
     * because D-pad down must stay free to move through the hidden content. The loop walks from
     * the last entry to the first. Every visible focusable candidate becomes lastFocusedView
     * before the lock attempt, so the field ends on the view that handleFocusLock accepted, or on
     * the earliest candidate if none was accepted.
     */
    fun lockFocusToLastVisibleItem() {
        val scroll = scrollView
        if (scroll != null && scroll.canScrollVertically(1)) {
            OTLogger.debug(focusLockTag, logTag + "Skipping focus lock because content is scrollable")
            return
        }
        for (size in focusableViews.size downTo 1) {
            val view = focusableViews[size - 1]
            if (view.visibility == View.VISIBLE && view.isFocusable) {
                OTLogger.debug(focusLockTag, logTag + "Locking the Focus to the last visible item " + size)
                OTLogger.debug(focusLockTag, logTag + "Locking the Focus to the last visible item " + view.javaClass.name)
                lastFocusedView = view
                if (handleFocusLock(view)) {
                    return
                }
            }
        }
    }

    /**
     * The two layouts use opposite targets. Outside the TV layout the view targets the confirm
     * button id, falling back to R.id.tv_btn_confirm when TvButtonLayout reports -1. On the TV
     * layout the view targets its own id.
     */
    fun applyFocusRedirect(view: View) {
        if (!isTvLayout) {
            val confirmButtonId = TvButtonLayout.getConfirmButtonId()
            FocusHelper.setFocusTarget(view, if (confirmButtonId == -1) R.id.tv_btn_confirm else confirmButtonId)
            return
        }
        FocusHelper.setFocusTarget(view, view.id)
    }

    /**
     * Collects the purpose ids for the SDK list and shows it once under the tag "OT_SDK_LIST". The
     * group's own id is included when its firstPartyCookies array is non-empty. A child's id is
     * added when that child is not an IAB purpose and has showSDKListLink. Example: group C1 with
     * cookies, and children C2 (IAB) and C3 (showSDKListLink true), gives ["C1", "C3"].
     */
    fun launchSdkList() {
        if (isSdkLaunchInProgress) {
            OTLogger.log(logTag, 3, "SDK list launch already in progress, ignoring duplicate request")
            return
        }
        isSdkLaunchInProgress = true
        val purposeIds = ArrayList<String>()
        // groupDetails must be non-null here; the !! throws otherwise.
        if (!JsonUtils.isEmpty(groupDetails!!.optJSONArray("firstPartyCookies"))) {
            purposeIds.add(groupDetails!!.optString("groupId"))
        }
        val details = groupDetails
        // A missing or empty children array is treated the same way and skips the child loop.
        val children: JSONArray? =
            if (details?.optJSONArray("children") != null && details.optJSONArray("children")!!.length() > 0) {
                details.optJSONArray("children")
            } else {
                null
            }
        if (children != null) {
            for (i in 0 until children.length()) {
                val child = children.optJSONObject(i)
                if (!child.optBoolean("isIabPurpose") && child.optBoolean("showSDKListLink")) {
                    purposeIds.add(child.optString("groupId"))
                }
            }
        }
        // Without a listener or preference-center fragment, ids are collected but nothing is
        // shown. The debounce flag is still cleared below.
        val listener = tvPcListener
        if (listener != null) {
            val pcFragment = listener.preferenceCenterFragment
            if (pcFragment != null) {
                // The parent fragment's screen and focus state are set before the duplicate check,
                // so they change even when an existing list is reused.
                pcFragment.currentScreen = 6
                pcFragment.updateFocusState(1)
                val existing = pcFragment.childFragmentManager.findFragmentByTag("OT_SDK_LIST")
                if (existing != null && existing.isAdded) {
                    OTLogger.log("OTCMP", 3, "SDK list fragment already showing, ignoring duplicate request")
                } else {
                    // The UiEvent is dispatched only when the parent fragment has an event target.
                    if (pcFragment.eventTarget != null) {
                        UiEventDispatcher.dispatch(UiEvent(25), pcFragment.uiEventListener)
                    }
                    // With no SDK on the parent fragment, no list fragment is built and the show
                    // call below does nothing. The static fields are still assigned.
                    val sdk = pcFragment.otPublishersHeadlessSDK
                    val sdkListFragment: TvSdkListFragment?
                    if (sdk != null) {
                        val eventListener = pcFragment.uiEventListener
                        val configuration = pcFragment.otConfiguration
                        sdkListFragment = TvSdkListFragment()
                        val bundle = Bundle()
                        bundle.putString("TV_PC_CONTENT", "OT_SDK_LIST")
                        sdkListFragment.arguments = bundle
                        sdkListFragment.preferenceCenterFragment = pcFragment
                        sdkListFragment.purposeIds = purposeIds
                        sdkListFragment.otPublishersHeadlessSDK = sdk
                        sdkListFragment.uiEventListener = eventListener
                        sdkListFragment.otConfiguration = configuration
                    } else {
                        sdkListFragment = null
                    }
                    val activity = pcFragment.fragmentActivity
                    // pcData is reloaded from the activity and stored in TvSdkListFragment's
                    // shared static fields before show, so the new fragment reads the current
                    // values when it creates its view.
                    val activityPcData = if (activity != null) loadPcData(activity) else null
                    TvSdkListFragment.uiProperty = activityPcData?.uiProperty
                    TvSdkListFragment.hasConsentLabels = activityPcData != null && activityPcData.hasConsentLabels
                    TvSdkListFragment.pcData = activityPcData
                    sdkListFragment?.show(pcFragment.childFragmentManager, "OT_SDK_LIST")
                }
            }
        }
        // Any repeat call within 500 ms of the start is ignored by the flag check at the top.
        view?.postDelayed({ isSdkLaunchInProgress = false }, 500L)
    }

    /**
     * Builds a map from group id to group type for the vendor list. A non-stack group contributes
     * itself, and every IAB-purpose child contributes too. Example: a group G1 of type T with IAB
     * child G2 of type U gives {G1: T, G2: U}. If G1 were of a stack type, only {G2: U} would be
     * sent.
     */
    fun launchVendorList() {
        if (isVendorLaunchInProgress) {
            OTLogger.log(logTag, 3, "Vendor list launch already in progress, ignoring duplicate request")
            return
        }
        isVendorLaunchInProgress = true
        val purposeMap = HashMap<String, String>()
        if (groupDetails?.optString("type") != "IAB2_STACK" && groupDetails?.optString("type") != "IAB2V2_STACK") {
            val groupId = groupDetails!!.optString("groupId")
            val type = groupDetails!!.optString("type")
            purposeMap[groupId] = type
        }
        val details = groupDetails
        // Both a missing and an empty children array leave children null and skip the loop.
        var children: JSONArray? = null
        if (details?.optJSONArray("children") != null) {
            if (details.optJSONArray("children")!!.length() > 0) {
                children = details.optJSONArray("children")
            }
        }
        if (children != null) {
            for (i in 0 until children.length()) {
                val child = children.optJSONObject(i)
                if (child.optBoolean("isIabPurpose")) {
                    val groupId = child.optString("groupId")
                    val type = child.optString("type")
                    purposeMap[groupId] = type
                }
            }
        }
        val listener = tvPcListener
        if (listener != null) {
            val pcFragment = listener.preferenceCenterFragment
            if (pcFragment != null) {
                // The screen index and focus state are set on the parent before it is asked to
                // show the vendor list with this map.
                pcFragment.currentScreen = 4
                pcFragment.updateFocusState(1)
                pcFragment.showVendorList(purposeMap, true, false)
            }
        }
        view?.postDelayed({ isVendorLaunchInProgress = false }, 500L)
    }

    /**
     * Chooses the first element to focus in this priority order: IAB vendor button for
     * partners-link groups, consent-on card, consent-off card, category description, then the
     * first subgroup row. On the TV layout with a close view id, up focus on the chosen element
     * goes to that close view; otherwise up focus points at the element itself so up does not
     * leave it. Focus is requested in every branch, even when the up-focus step is skipped.
     */
    fun requestInitialFocus() {
        if (groupDetails!!.optBoolean("IS_PARTNERS_LINK")) {
            val context = requireContext()
            val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            // Up focus is left alone on Amazon TVs with accessibility enabled
            if (!accessibilityManager.isEnabled ||
                (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType != Configuration.UI_MODE_TYPE_TELEVISION ||
                !Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
            ) {
                val button = iabVendorButton
                if (button != null) {
                    val closeViewId = closeViewIdForUpFocus
                    button.nextFocusUpId = if (isTvLayout && closeViewId != null) closeViewId else button.id
                }
            }
            iabVendorButton?.requestFocus()
        } else if (consentOnCard!!.visibility == View.VISIBLE) {
            val context = requireContext()
            val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            if (!accessibilityManager.isEnabled ||
                (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType != Configuration.UI_MODE_TYPE_TELEVISION ||
                !Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
            ) {
                val card = consentOnCard
                if (card != null) {
                    val closeViewId = closeViewIdForUpFocus
                    card.nextFocusUpId = if (isTvLayout && closeViewId != null) closeViewId else card.id
                }
            }
            consentOnCard?.requestFocus()
        } else if (consentOffCard!!.visibility == View.VISIBLE) {
            val context = requireContext()
            val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            if (!accessibilityManager.isEnabled ||
                (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType != Configuration.UI_MODE_TYPE_TELEVISION ||
                !Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
            ) {
                val card = consentOffCard
                if (card != null) {
                    val closeViewId = closeViewIdForUpFocus
                    card.nextFocusUpId = if (isTvLayout && closeViewId != null) closeViewId else card.id
                }
            }
            consentOffCard?.requestFocus()
        } else if (categoryDesc!!.visibility == View.VISIBLE) {
            val context = requireContext()
            val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            if (!accessibilityManager.isEnabled ||
                (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType != Configuration.UI_MODE_TYPE_TELEVISION ||
                !Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
            ) {
                val closeViewId = closeViewIdForUpFocus
                // For the description branch, both the title and the description get the same up
                // target, and the title becomes focusable in touch mode.
                val upFocusId = if (isTvLayout && closeViewId != null) closeViewId else R.id.tv_category_title
                categoryTitle?.nextFocusUpId = upFocusId
                categoryTitle?.isFocusableInTouchMode = true
                categoryDesc?.nextFocusUpId = upFocusId
            }
            categoryDesc!!.requestFocus()
        } else {
            val data = purposeData
            if (data != null && data.hasSubgroups) {
                // Call this after the subgroup rows are laid out, because first() needs at least
                // one attached child view. With no subgroups nothing is focused.
                subgroupList?.children?.first()?.requestFocus()
            }
        }
    }

    /**
     * Uses the same target order as requestInitialFocus but has no subgroup fallback, so nothing
     * happens when none of the four elements applies. The target is marked important for
     * accessibility at once. Focus and the two accessibility events follow 1000 ms later, after
     * any layout or announcement that is still pending.
     */
    fun announceFocusDelayed() {
        val target: View? = if (groupDetails!!.optBoolean("IS_PARTNERS_LINK")) {
            iabVendorButton
        } else if (consentOnCard!!.visibility == View.VISIBLE) {
            consentOnCard
        } else if (consentOffCard!!.visibility == View.VISIBLE) {
            consentOffCard
        } else if (categoryDesc!!.visibility == View.VISIBLE) {
            categoryDesc
        } else {
            null
        }
        if (target != null) {
            ViewCompat.setImportantForAccessibility(target, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES)
            target.postDelayed({
                target.requestFocus()
                target.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                target.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            }, 1000L)
        }
    }

    /**
     * The divider between the description and the link cards is shown when at least one of the
     * partners, policy-link or SDK cards is VISIBLE, and hidden otherwise. Callers must re-run it
     * after changing any of those cards.
     */
    fun updateDescButtonsDividerVisibility() {
        val anyCardVisible = partnersCard?.visibility == View.VISIBLE ||
            policyLinkCard?.visibility == View.VISIBLE ||
            sdksCard?.visibility == View.VISIBLE
        descButtonsDivider?.visibility = if (anyCardVisible) View.VISIBLE else View.GONE
    }

    /**
     * Runs the accessibility click on the consent-on card. In checkbox mode it flips the consent
     * checkbox, writes the new value through setConsent and returns it. In on/off mode it can only
     * turn consent on. If the on box is already checked, it does nothing and returns false.
     */
    fun toggleConsentCheckbox(): Boolean {
        if (useConsentCheckbox) {
            val checked = !consentCheckBox!!.isChecked
            consentCheckBox!!.isChecked = checked
            OTLogger.debug(logTag, "updateStatusForConsentCheckBox: $checked")
            setConsent(checked)
            return checked
        }
        if (!consentOnCheckBox!!.isChecked) {
            setConsent(true)
            consentOnCheckBox!!.isChecked = true
            consentOffCheckBox!!.isChecked = false
            return true
        }
        return false
    }

    /**
     * The context is captured here for helpers that later dereference fragmentContext with !!,
     * such as handleFocusLock and applyTextProperty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentContext = context
    }

    /**
     * bindViews must run first, because populateLayout dereferences the bound views. isRtl must be
     * resolved before populateLayout passes it to setHtmlText. bindViews also reads isTvLayout for
     * the right margin, so isTvLayout must already be set. An AppCompat theme wrapper is used when
     * CommonUtils.useAppCompatTheme asks for it.
     */
    @RequiresApi(21)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val layoutId = R.layout.ot_pc_groupdetail_tv
        val view = if (CommonUtils.useAppCompatTheme(context)) {
            inflater.cloneInContext(ContextThemeWrapper(context, R.style.Theme_AppCompat_Light_NoActionBar))
                .inflate(layoutId, container, false)
        } else {
            inflater.inflate(layoutId, container, false)
        }
        bindViews(view)
        isRtl = LayoutDirectionHelper.isRtl(requireContext())
        populateLayout()
        // When the close button, its icon and its close link are all hidden, the title's up focus
        // points to itself, so pressing up on it does not move focus away.
        val closeButtonProperty = pcData?.uiProperty?.closeButtonProperty
        if (closeButtonProperty != null &&
            closeButtonProperty.visibility == View.GONE &&
            !closeButtonProperty.isIconShown &&
            closeButtonProperty.closeLinkProperty.visibility == View.GONE
        ) {
            categoryTitle?.nextFocusUpId = R.id.tv_category_title
        }
        return view
    }

    /**
     * On focus, a card takes the button focus colours and its checkboxes become important for
     * accessibility. On blur it returns to the description colour and bgColor and its checkboxes
     * are hidden from accessibility services. The description colour falls back to "#696969" when
     * it is missing or empty. The focus colours and the vendor buttons' buttonProperty are
     * dereferenced with !!, so generalUiProperty must be set.
     */
    @RequiresApi(api = 21)
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val descriptionColor = generalUiProperty?.descriptionTextProperty?.textColor
        val textColor: String = if (descriptionColor != null && descriptionColor.length > 0) {
            generalUiProperty?.descriptionTextProperty?.textColor!!
        } else {
            "#696969"
        }
        if (v.id == R.id.tv_sg_card_on) {
            if (hasFocus) {
                consentOnCheckBox?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                consentCheckBox?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                val focusTextColor = generalUiProperty?.buttonProperty?.focusTextColor!!
                val focusBackgroundColor = generalUiProperty?.buttonProperty?.focusBackgroundColor!!
                applyOnCardColors(focusTextColor, focusBackgroundColor)
            } else {
                consentOnCheckBox?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                consentCheckBox?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                applyOnCardColors(textColor, bgColor)
            }
        }
        if (v.id == R.id.tv_sg_card_off) {
            if (hasFocus) {
                consentOffCheckBox?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                legitIntCheckBox?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                val focusTextColor = generalUiProperty?.buttonProperty?.focusTextColor!!
                val focusBackgroundColor = generalUiProperty?.buttonProperty?.focusBackgroundColor!!
                applyOffCardColors(focusTextColor, focusBackgroundColor)
            } else {
                consentOffCheckBox?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                legitIntCheckBox?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                applyOffCardColors(textColor, bgColor)
            }
        }
        // The link buttons restyle through TvUiUtils.applyButtonFocusStyle, with the focus flag
        // choosing which style applies.
        if (v.id == R.id.list_of_partners_tv) {
            TvUiUtils.applyButtonFocusStyle(hasFocus, partnersButton, generalUiProperty?.buttonProperty)
        }
        if (v.id == R.id.list_of_policy_link_tv) {
            TvUiUtils.applyButtonFocusStyle(hasFocus, policyLinkButton, generalUiProperty?.buttonProperty)
        }
        if (v.id == R.id.list_of_sdks_tv) {
            TvUiUtils.applyButtonFocusStyle(hasFocus, sdksButton, generalUiProperty?.buttonProperty)
        }
        if (v.id == R.id.tv_btn_google_vendor) {
            TvUiUtils.applyButtonFocusStyle(hasFocus, googleVendorButton, generalUiProperty?.buttonProperty!!)
        }
        if (v.id == R.id.tv_btn_iab_vendor) {
            TvUiUtils.applyButtonFocusStyle(hasFocus, iabVendorButton, generalUiProperty?.buttonProperty!!)
        }
    }

    /**
     * Checks run in a fixed order. Description views take every D-pad up and down event. Key
     * actions 22 and 24 from any view go to the listener next. Then come the consent card toggles,
     * then the per-button launches. Moving a branch changes which views can reach the branches
     * after it.
     */
    @RequiresApi(21)
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        val isDescriptionView = view.id == R.id.tv_category_desc || view.id == R.id.ot_iab_legal_desc_tv
        // D-pad down on a description runs four steps and stops at the first that applies. It
        // first selects the next link, then scrolls the rest of the text into view, then focuses
        // the next usable view in focusableViews, and on the TV layout it finally falls back to
        // the confirm button.
        if (isDescriptionView && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                val textView = view as TextView
                val scroll = scrollView ?: return false
                val text = textView.text
                if (text is Spannable) {
                    val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
                    if (spans.isNotEmpty()) {
                        // Spans are sorted by start offset and the first one starting after the
                        // current selection end is selected. Example: links at 10, 40 and 80 with
                        // a selection ending at 40 skip 10 and 40 and select 80. With no selection
                        // (-1), the first link is selected.
                        val sortedSpans = spans.sortedWith(compareBy<ClickableSpan> { text.getSpanStart(it) })
                        val selectionEnd = Selection.getSelectionEnd(text)
                        // Move the selection to the next link before scrolling further
                        for (span in sortedSpans) {
                            val spanStart = text.getSpanStart(span)
                            if (selectionEnd >= 0 && spanStart <= selectionEnd) {
                                continue
                            }
                            Selection.setSelection(text, spanStart, text.getSpanEnd(span))
                            val layout = textView.layout
                            if (layout != null) {
                                // The scroll view is moved only when the selected link's line
                                // bottom lies below the visible bottom. It scrolls that difference
                                // plus 20 px of margin.
                                val spanBottom = textView.top + layout.getLineBottom(layout.getLineForOffset(spanStart))
                                val currentScroll = scrollView
                                if (currentScroll != null) {
                                    if (spanBottom > currentScroll.height + currentScroll.scrollY) {
                                        currentScroll.smoothScrollBy(
                                            0,
                                            spanBottom - (currentScroll.height + currentScroll.scrollY) + 20
                                        )
                                    }
                                }
                            }
                            return true
                        }
                    }
                }
                // Scrolls by at most half a viewport. Example: height 600, scrollY 0 and text
                // bottom 1000 give a visible bottom of 600, and 1000 > 602, so it scrolls by
                // min(300, 400) = 300. The 2 px tolerance treats a bottom within 2 px of the
                // viewport as already visible.
                val bottom = textView.bottom
                val visibleBottom = scroll.height + scroll.scrollY
                if (bottom > visibleBottom + 2) {
                    scroll.smoothScrollBy(0, (scroll.height / 2).coerceAtMost(bottom - visibleBottom))
                    return true
                }
                // Searches forward from this text view's index for a view that is visible,
                // focusable, not the spacer, and whose parent ViewGroup (if any) is visible. If
                // the view is not in the list, indexOf gives -1 and the search starts at index 0.
                for (index in focusableViews.indexOf(textView) + 1 until focusableViews.size) {
                    val nextView = focusableViews[index]
                    if (nextView != descDummyFocusView && nextView.visibility == View.VISIBLE && nextView.isFocusable) {
                        val parent = nextView.parent
                        if (parent !is ViewGroup || parent.visibility == View.VISIBLE) {
                            nextView.requestFocus()
                            return true
                        }
                    }
                }
                if (isTvLayout) {
                    // -1 from TvButtonLayout means no confirm button id is registered, so the
                    // layout's own confirm button id is used instead.
                    var confirmButtonId = TvButtonLayout.getConfirmButtonId()
                    if (confirmButtonId == -1) {
                        confirmButtonId = R.id.tv_btn_confirm
                    }
                    val rootView = textView.rootView
                    if (rootView != null) {
                        val confirmButton = rootView.findViewById<View>(confirmButtonId)
                        if (confirmButton != null && confirmButton.visibility == View.VISIBLE) {
                            confirmButton.requestFocus()
                            return true
                        }
                    }
                }
                // With nowhere to go, down focus stays on the description itself.
                textView.nextFocusDownId = textView.id
            }
            // ACTION_UP and other actions on these keys are consumed too, so default focus search
            // never runs for them.
            return true
        }
        if (isDescriptionView && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                val textView = view as TextView
                val text = textView.text
                if (text is Spannable) {
                    val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
                    if (spans.isNotEmpty()) {
                        // Up mirrors down in reverse. Spans are sorted by descending start, and
                        // the first link starting before the selection start is selected. Example:
                        // links at 10, 40 and 80 with the selection starting at 80 select 40. With
                        // a selection start of 0 or none, link stepping is skipped and only
                        // scrolling is tried.
                        val sortedSpans = spans.sortedWith(compareByDescending<ClickableSpan> { text.getSpanStart(it) })
                        val selectionStart = Selection.getSelectionStart(text)
                        // Move the selection to the previous link before scrolling back
                        if (selectionStart > 0) {
                            for (span in sortedSpans) {
                                val spanStart = text.getSpanStart(span)
                                if (spanStart < selectionStart) {
                                    Selection.setSelection(text, spanStart, text.getSpanEnd(span))
                                    val layout = textView.layout
                                    if (layout != null) {
                                        val spanTop = textView.top + layout.getLineTop(layout.getLineForOffset(spanStart))
                                        val currentScroll = scrollView
                                        if (currentScroll != null && spanTop < currentScroll.scrollY) {
                                            // Scrolls up so the link's line top sits 20 px below
                                            // the viewport top.
                                            currentScroll.smoothScrollBy(0, spanTop - currentScroll.scrollY - 20)
                                        }
                                    }
                                    return true
                                }
                            }
                        }
                    }
                }
                val scroll = scrollView
                if (scroll != null) {
                    val top = textView.top
                    if (top < scroll.scrollY) {
                        // Scrolls up by at most half a viewport. Example: height 600, scrollY 500
                        // and text top 100 give -min(300, 400) = -300. If the text top is already
                        // visible, false lets the default focus search move up.
                        scroll.smoothScrollBy(0, -(scroll.height / 2).coerceAtMost(scroll.scrollY - top))
                        return true
                    }
                }
                return false
            }
            return true
        }
        if (TvUiUtils.getKeyAction(keyCode, event) == 22) {
            tvPcListener?.handleAction(22)
            return true
        }
        if (TvUiUtils.getKeyAction(keyCode, event) == 24) {
            tvPcListener?.handleAction(24)
            return true
        }
        // In on/off mode, action 21 on a card selects that side only if it is not selected
        // already, keeping the two checkboxes mutually exclusive. The delegates below are
        // reinstalled on every key that reaches this branch, not just toggles, and they read the
        // live checkbox state each time.
        if (!useConsentCheckbox) {
            if (view.id == R.id.tv_sg_card_on && TvUiUtils.getKeyAction(keyCode, event) == 21) {
                if (!consentOnCheckBox!!.isChecked) {
                    setConsent(true)
                    consentOnCheckBox?.isChecked = true
                    consentOffCheckBox?.isChecked = false
                }
            } else if (view.id == R.id.tv_sg_card_off && TvUiUtils.getKeyAction(keyCode, event) == 21) {
                if (!consentOffCheckBox!!.isChecked) {
                    setConsent(false)
                    consentOnCheckBox?.isChecked = false
                    consentOffCheckBox?.isChecked = true
                }
            }
            ViewCompat.setAccessibilityDelegate(groupStatusOn!!, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.isCheckable = true
                    info.isChecked = consentOnCheckBox?.isChecked == true
                    info.className = "android.widget.CheckBox"
                }
            })
            ViewCompat.setAccessibilityDelegate(groupStatusOff!!, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.isCheckable = true
                    info.isChecked = consentOffCheckBox?.isChecked == true
                    info.className = "android.widget.CheckBox"
                }
            })
            groupStatusOn!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        } else {
            // In checkbox mode, the on card flips consent and writes it through setConsent. Its
            // delegate captures the new value at install time, so it reports that value until it
            // is replaced. The off card only flips legitIntCheckBox; the change listener set in
            // bindViews makes the SDK write and sends the event, because the suppress flag is not
            // raised here.
            if (view.id == R.id.tv_sg_card_on && TvUiUtils.getKeyAction(keyCode, event) == 21) {
                val checked = !consentCheckBox!!.isChecked
                consentCheckBox?.isChecked = checked
                setConsent(checked)
                ViewCompat.setAccessibilityDelegate(groupStatusOn!!, object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.isCheckable = true
                        info.isChecked = checked
                        info.className = "android.widget.CheckBox"
                    }
                })
            } else if (view.id == R.id.tv_sg_card_off && TvUiUtils.getKeyAction(keyCode, event) == 21) {
                val checkBox = legitIntCheckBox
                if (checkBox != null) {
                    checkBox.isChecked = !checkBox.isChecked
                }
                ViewCompat.setAccessibilityDelegate(groupStatusOff!!, object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.isCheckable = true
                        info.isChecked = legitIntCheckBox?.isChecked == true
                        info.className = "android.widget.CheckBox"
                    }
                })
            }
            groupStatusOn?.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        }
        // This branch does not return, so the checks below still run for the same key.
        if (view.id == R.id.list_of_partners_tv && TvUiUtils.getKeyAction(keyCode, event) == 21) {
            launchVendorList()
        }
        // Opens the illustration dialog unless one is already added under the same tag. pcData and
        // groupDetails are handed over before show so the dialog builds from them.
        if (view.id == R.id.list_of_policy_link_tv && TvUiUtils.getKeyAction(keyCode, event) == 21) {
            val fragmentManager = childFragmentManager
            val existing = fragmentManager.findFragmentByTag("OT_IAB_ILLUSTRATION_DETAILS_TAG")
            if (existing == null || !existing.isAdded) {
                val illustrationFragment = TvIabIllustrationFragment()
                illustrationFragment.pcData = pcData
                val details = groupDetails
                if (details != null) {
                    val hadDetails = illustrationFragment.groupDetails != null
                    illustrationFragment.groupDetails = details
                    if (hadDetails) {
                        illustrationFragment.refresh()
                    }
                }
                illustrationFragment.show(fragmentManager, "OT_IAB_ILLUSTRATION_DETAILS_TAG")
            }
            return true
        }
        // The back key is acted on at ACTION_UP and mapped to the same listener action (24) as the
        // key action above.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            tvPcListener?.handleAction(24)
            return true
        }
        if (TvUiUtils.getKeyAction(keyCode, event) == 24) {
            tvPcListener?.handleAction(24)
            return true
        }
        if (view.id == R.id.ot_iab_legal_desc_tv && TvUiUtils.getKeyAction(keyCode, event) == 24) {
            tvPcListener?.handleAction(24)
        }
        if (view.id == R.id.tv_category_desc && TvUiUtils.getKeyAction(keyCode, event) == 24) {
            tvPcListener?.handleAction(24)
            return true
        }
        if (view.id == R.id.tv_category_title && TvUiUtils.getKeyAction(keyCode, event) == 24) {
            tvPcListener?.handleAction(24)
        }
        // The vendor buttons forward fixed action codes, 18 for the second vendor button and 17
        // for the IAB one, and they do not consume the key.
        if (view.id == R.id.tv_btn_google_vendor && TvUiUtils.getKeyAction(keyCode, event) == 21) {
            tvPcListener?.handleAction(18)
        }
        if (view.id == R.id.tv_btn_iab_vendor && TvUiUtils.getKeyAction(keyCode, event) == 21) {
            tvPcListener?.handleAction(17)
        }
        if (view.id == R.id.list_of_sdks_tv && TvUiUtils.getKeyAction(keyCode, event) == 21) {
            launchSdkList()
        }
        // Action 26 is forwarded only from the view chosen as the focus lock, so the same key
        // elsewhere falls through to default handling.
        if (TvUiUtils.getKeyAction(keyCode, event) == 26 && view == lastFocusedView) {
            tvPcListener?.handleAction(26)
            return true
        }
        return false
    }

    /**
     * TV setup runs first, then the focus lock, which needs the scroll state. The accessibility
     * delegates come next. Last, on the TV layout, lastFocusedView's down focus is redirected to
     * the confirm button, which overrides the self-target set by lockFocusToView. If the lock was
     * skipped because the content scrolls, lastFocusedView can be null and the redirect does
     * nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TvUiUtils.applyTvViewSetup(view, fragmentContext)
        lockFocusToLastVisibleItem()
        setupAccessibilityDelegates()
        if (isTvLayout) {
            val confirmButtonId = TvButtonLayout.getConfirmButtonId()
            lastFocusedView?.nextFocusDownId = if (confirmButtonId == -1) R.id.tv_btn_confirm else confirmButtonId
        }
    }

    /**
     * Returns true when the caller should stop searching for a lock target. With an enabled
     * accessibility manager and neither a screen reader nor switch access on, the spacer is
     * hidden, and a description keeps its down focus on itself before it is locked. When there is
     * no enabled manager or a screen reader is on, a description instead gets the visible spacer
     * as its down target and is not locked. RecyclerViews are accepted without a lock, and other
     * views go to lockFocusToView.
     */
    fun handleFocusLock(view: View): Boolean {
        val accessibilityManager = AccessibilityHelper.getEnabledManager(fragmentContext!!)
        if (accessibilityManager != null && !AccessibilityHelper.isScreenReaderOn(fragmentContext!!)) {
            if (!AccessibilityHelper.isSwitchAccessOn(fragmentContext!!)) {
                descDummyFocusView.visibility = View.GONE
                if (view is TextView && (view.id == R.id.tv_category_desc || view.id == R.id.ot_iab_legal_desc_tv)) {
                    categoryDesc?.nextFocusDownId = R.id.tv_category_desc
                }
            }
        } else if (view is TextView && (view.id == R.id.tv_category_desc || view.id == R.id.ot_iab_legal_desc_tv)) {
            OTLogger.debug(focusLockTag, logTag + "Skipping focus lock because content is scrollable")
            descDummyFocusView.visibility = View.VISIBLE
            categoryDesc?.nextFocusDownId = R.id.pc_groupdetail_bottom_spacer
            return true
        }
        if (view is RecyclerView) {
            return true
        }
        return lockFocusToView(view)
    }

    /**
     * groupTextProperty and purposeData are derived first, because the rest of the method and
     * applyPurposeData read them. pcData must be non-null, because the first line dereferences it
     * with !!.
     */
    @RequiresApi(21)
    fun populateLayout() {
        val groupPcData = loadPcDataForGroup(requireContext(), groupDetails!!, pcData!!)
        groupTextProperty = groupPcData?.resolveTextProperty()
        val details = groupDetails
        purposeData = if (details != null) PurposeDataParser.parse(details) else null
        val currentPcData = pcData
        // Checkbox mode is chosen when pcData asks for it, or when a non-empty consent checkbox
        // label is configured. Otherwise the on/off card pair is used.
        useConsentCheckbox = if (currentPcData == null || !currentPcData.usesConsentCheckbox()) {
            val checkboxLabel = pcData?.resolveTextProperty()?.consentCheckboxLabel
            !checkboxLabel.isNullOrEmpty()
        } else {
            true
        }
        TvUiUtils.setHtmlText(requireContext(), categoryTitle!!, groupDetails?.optString("groupName"), isRtl)
        try {
            val vendorsLinkedInfo = groupDetails?.optString("vendorsLinkedInfo")
            // The vendor count line is shown only when vendorsLinkedInfo is non-empty. optString
            // returns an empty string for a missing key, so a missing key hides it.
            if (!CommonUtils.isNullOrEmpty(vendorsLinkedInfo)) {
                TvUiUtils.setHtmlText(requireContext(), vendorCount!!, vendorsLinkedInfo, isRtl)
                vendorCount!!.visibility = View.VISIBLE
                vendorCount!!.setTextColor(Color.parseColor(groupTextProperty?.vendorCountTextProperty?.color))
            } else {
                vendorCount!!.visibility = View.GONE
            }
        } catch (e: JSONException) {
            OTLogger.error(logTag, "json exception on vendor count calculation" + e.message)
        }
        groupStatusOn!!.text = groupTextProperty?.consentLabel
        groupStatusOff!!.text = groupTextProperty?.legitInterestLabel
        legalDesc!!.visibility = View.GONE
        categoryDesc!!.visibility = View.GONE
        // IAB purposes with a legal description show that text in legalDesc. Every other group
        // sets the group description on categoryDesc, which becomes visible only when the text is
        // non-empty, and its links are made clickable.
        if (purposeData?.isIabPurpose!! && !CommonUtils.isNullOrEmpty(groupDetails!!.optString("descriptionLegal"))) {
            legalDesc!!.visibility = View.VISIBLE
            TvUiUtils.setHtmlText(requireContext(), legalDesc!!, groupDetails?.optString("descriptionLegal"), isRtl)
        } else {
            val description = groupDetails?.optString("groupDescription")
            if (!CommonUtils.isNullOrEmpty(description)) {
                categoryDesc!!.visibility = View.VISIBLE
            }
            TvUiUtils.setHtmlText(requireContext(), categoryDesc!!, description, isRtl)
            categoryDesc?.movementMethod = LinkMovementMethod.getInstance()
        }
        partnersButton!!.text = groupTextProperty?.partnersLinkProperty?.linkTextProperty?.displayText
        policyLinkButton!!.text = groupTextProperty?.policyLinkProperty?.linkTextProperty?.displayText
        partnersCard!!.visibility = View.GONE
        policyLinkCard!!.visibility = View.GONE
        // The partners card appears only for IAB purposes with non-empty link text. The policy
        // card appears when showPolicyLinkCard() is true and its text is non-empty. The divider is
        // then recomputed from the new card visibility.
        if (purposeData?.isIabPurpose!!) {
            val partnersText = groupTextProperty?.partnersLinkProperty?.linkTextProperty?.displayText
            if (partnersText != null && partnersText.length != 0) {
                partnersCard!!.visibility = View.VISIBLE
            }
        }
        if (purposeData?.showPolicyLinkCard()!!) {
            val policyText = groupTextProperty?.policyLinkProperty?.linkTextProperty?.displayText
            if (policyText != null && policyText.length != 0) {
                policyLinkCard!!.visibility = View.VISIBLE
            }
        }
        updateDescButtonsDividerVisibility()
        val uiProperty = generalUiProperty!!
        // The description colour, or "#696969" when it is empty, tints the title, descriptions,
        // dividers and both cards. The link buttons start in their unfocused style.
        bgColor = TvUiUtils.resolveColor(uiProperty.backgroundColor!!)
        val descriptionColor = uiProperty.descriptionTextProperty.textColor
        val textColor: String = if (descriptionColor != null && descriptionColor.length > 0) {
            uiProperty.descriptionTextProperty.textColor!!
        } else {
            "#696969"
        }
        categoryDesc?.setTextColor(Color.parseColor(textColor))
        categoryTitle?.setTextColor(Color.parseColor(textColor))
        groupDetailLayout?.setBackgroundColor(Color.parseColor(bgColor))
        subgroupDivider?.setBackgroundColor(Color.parseColor(textColor))
        descButtonsDivider?.setBackgroundColor(Color.parseColor(textColor))
        subgroupTitle?.setTextColor(Color.parseColor(textColor))
        legalDesc?.setTextColor(Color.parseColor(textColor))
        TvUiUtils.applyButtonFocusStyle(false, partnersButton, uiProperty.buttonProperty)
        TvUiUtils.applyButtonFocusStyle(false, policyLinkButton, uiProperty.buttonProperty)
        TvUiUtils.applyButtonFocusStyle(false, sdksButton, uiProperty.buttonProperty)
        applyOnCardColors(textColor, bgColor)
        applyOffCardColors(textColor, bgColor)
        // Only a stored consent of exactly 1 checks the on box; any other value checks the off
        // box. Example: 0 or -1 both start on the off side.
        if (otPublishersHeadlessSDK!!.getPurposeConsentLocal(groupDetails!!.optString("groupId")) == 1) {
            consentOnCheckBox!!.isChecked = true
            consentOffCheckBox!!.isChecked = false
        } else {
            consentOffCheckBox!!.isChecked = true
            consentOnCheckBox!!.isChecked = false
        }
        // Card visibility is set by applyPurposeData first. The always-active and checkbox
        // branches below can override it.
        applyPurposeData(purposeData!!)
        // Always-active groups hide both cards. Their label is shown and made focusable only when
        // its text is non-empty.
        if (purposeData!!.isAlwaysActive) {
            val property = generalUiProperty!!
            consentOnCard!!.visibility = View.GONE
            consentOffCard!!.visibility = View.GONE
            val alwaysActiveText = property.alwaysActiveProperty.text
            if (!CommonUtils.isNullOrEmpty(alwaysActiveText)) {
                alwaysActiveStatus?.visibility = View.VISIBLE
                alwaysActiveStatus?.text = alwaysActiveText
                alwaysActiveStatus?.setTextColor(Color.parseColor(groupTextProperty?.alwaysActiveTextProperty?.textColor))
                alwaysActiveStatus?.isFocusableInTouchMode = true
                alwaysActiveStatus?.isFocusable = true
                alwaysActiveStatus?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        } else {
            val isAlertNotice = groupDetails?.optBoolean("isAlertNotice") ?: false
            // Checkbox mode on a non-alert group hides the on/off pair and shows the single
            // consent checkbox. The consent label comes from pcData, or from the toggle label when
            // pcData has no consent labels.
            if (useConsentCheckbox && !isAlertNotice) {
                OTLogger.log(logTag, 3, "Showing Consent Toggle UI")
                consentOnCheckBox?.visibility = View.GONE
                consentOffCheckBox?.visibility = View.GONE
                val statusOn = groupStatusOn
                if (statusOn != null) {
                    val data = pcData
                    statusOn.text = if (data != null && data.hasConsentLabels) {
                        data.consentLabel
                    } else {
                        data?.textProperty?.consentToggleLabel
                    }
                }
                groupStatusOff?.text = pcData?.legitInterestLabel
                val groupId = groupDetails?.optString("groupId") ?: ""
                val legitInterestStatus = otPublishersHeadlessSDK?.getPurposeLegitInterestLocal(groupId)
                val groupJson = groupDetails
                // The legitimate-interest card is shown only when legIntStatus is present and at
                // least 0. Example: 0 or 1 show it, while -1 or a missing key hide it. This
                // replaces whatever visibility applyPurposeData gave consentOffCard.
                val legitInterestVisibility =
                    if (groupJson != null && groupJson.has("legIntStatus") && groupJson.optInt("legIntStatus", -1) > -1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                consentOffCard?.visibility = legitInterestVisibility
                legitIntCheckBox?.visibility = legitInterestVisibility
                consentCheckBox?.visibility = View.VISIBLE
                // A null status means there is no SDK, and then neither checkbox is initialised
                // from stored values.
                if (legitInterestStatus != null) {
                    if (legitInterestVisibility == View.VISIBLE) {
                        // The suppress flag keeps this initial check from being written back to
                        // the SDK as a user change.
                        suppressLegitInterestListener = true
                        legitIntCheckBox?.isChecked = legitInterestStatus == 1
                        suppressLegitInterestListener = false
                    }
                    val consentGroupId = groupDetails?.optString("groupId")
                    if (consentGroupId != null) {
                        val sdk = otPublishersHeadlessSDK
                        if (sdk != null) {
                            val consentStatus = sdk.getPurposeConsentLocal(consentGroupId)
                            consentCheckBox?.isChecked = consentStatus == 1
                        }
                    }
                }
            }
        }
        subgroupTitle?.visibility = View.GONE
        subgroupDivider!!.visibility = partnersCard?.visibility!!
        // When the subgroup list applies, an adapter is built over the children array with this
        // fragment as its listener, and the title and divider are shown. Otherwise the list and
        // divider are hidden. If the children array is missing, the adapter is null and the list
        // shows nothing.
        if (purposeData!!.showSubgroupList()) {
            val children = groupDetails!!.optJSONArray("children")
            subgroupAdapter = if (children != null) {
                TvSubgroupAdapter(
                    children,
                    requireContext(),
                    otPublishersHeadlessSDK!!,
                    this,
                    pcData!!,
                    TvButtonLayout.getConfirmButtonId(),
                    isTvLayout
                )
            } else {
                null
            }
            subgroupList!!.adapter = subgroupAdapter
            subgroupTitle!!.text = pcData?.resolveTextProperty()?.subgroupTitle
            if (LayoutDirectionHelper.isRtl(requireContext())) {
                subgroupTitle?.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            }
            subgroupTitle!!.visibility = View.VISIBLE
            subgroupDivider!!.visibility = View.VISIBLE
        } else {
            subgroupDivider!!.visibility = View.GONE
            subgroupList!!.visibility = View.GONE
        }
    }

    /**
     * Every lookup is dereferenced with !!, so the layout must contain each of these ids. The
     * order of the add calls defines the order of focusableViews that the focus logic walks.
     * descButtonsDivider and the data-subject-id views are bound but not added to the list.
     */
    fun bindViews(view: View) {
        scrollView = view.findViewById(R.id.grp_detail_scrollview)
        dsIdLayout = view.findViewById(R.id.tv_dsid_layout)
        dsIdTitle = view.findViewById(R.id.tv_dsid_title)
        dsId = view.findViewById(R.id.tv_dsid)
        timestampTitle = view.findViewById(R.id.tv_timestamp_title)
        timestamp = view.findViewById(R.id.tv_timestamp)
        dsIdDescription = view.findViewById(R.id.tv_dsid_description)
        dsIdDivider = view.findViewById(R.id.tv_dsid_divider)
        val detailLayout = view.findViewById<LinearLayout>(R.id.tv_grp_detail_lyt)
        groupDetailLayout = detailLayout
        if (detailLayout != null) {
            val params = detailLayout.layoutParams as? ViewGroup.MarginLayoutParams
            // The right margin is removed on the TV layout and set to the secondary TV margin
            // otherwise, so isTvLayout must be set before this runs.
            params?.marginEnd = if (isTvLayout) 0 else resources.getDimensionPixelSize(R.dimen.ot_tv_margin_secondary)
            detailLayout.layoutParams = params
        }
        focusableViews.add(groupDetailLayout!!)
        val parentLayout = view.findViewById<RelativeLayout>(R.id.ot_tv_pc_detail_parent_lyt)
        focusableViews.add(parentLayout!!)
        categoryTitle = view.findViewById(R.id.tv_category_title)
        focusableViews.add(categoryTitle!!)
        vendorCount = view.findViewById(R.id.tv_vendor_count)
        focusableViews.add(vendorCount!!)
        partnersLayout = view.findViewById(R.id.tv_partners_layout)
        focusableViews.add(partnersLayout!!)
        vendorListDesc = view.findViewById(R.id.tv_vl_desc)
        focusableViews.add(vendorListDesc!!)
        iabVendorButton = view.findViewById(R.id.tv_btn_iab_vendor)
        focusableViews.add(iabVendorButton!!)
        iabVendorArrow = view.findViewById(R.id.ot_iab_vendor_arrow_right)
        focusableViews.add(iabVendorArrow!!)
        googleVendorLayout = view.findViewById(R.id.ot_google_vendor_layout)
        focusableViews.add(googleVendorLayout!!)
        googleVendorButton = view.findViewById(R.id.tv_btn_google_vendor)
        focusableViews.add(googleVendorButton!!)
        googleVendorArrow = view.findViewById(R.id.tv_btn_google_vendor_arrow)
        focusableViews.add(googleVendorArrow!!)
        consentOnCard = view.findViewById(R.id.tv_sg_card_on)
        focusableViews.add(consentOnCard!!)
        groupStatusOn = view.findViewById(R.id.group_status_on_tv)
        focusableViews.add(groupStatusOn!!)
        alwaysActiveStatus = view.findViewById(R.id.always_active_status_iab)
        focusableViews.add(alwaysActiveStatus!!)
        consentCheckBox = view.findViewById(R.id.tv_consent_cb)
        focusableViews.add(consentCheckBox!!)
        consentOnCheckBox = view.findViewById(R.id.tv_consent_on_cb)
        focusableViews.add(consentOnCheckBox!!)
        consentOffCard = view.findViewById(R.id.tv_sg_card_off)
        focusableViews.add(consentOffCard!!)
        groupStatusOff = view.findViewById(R.id.group_status_off_tv)
        focusableViews.add(groupStatusOff!!)
        legitIntCheckBox = view.findViewById(R.id.tv_li_cb)
        focusableViews.add(legitIntCheckBox!!)
        consentOffCheckBox = view.findViewById(R.id.tv_consent_off_cb)
        focusableViews.add(consentOffCheckBox!!)
        categoryDesc = view.findViewById(R.id.tv_category_desc)
        focusableViews.add(categoryDesc!!)
        qrCodeLayout = view.findViewById(R.id.tv_qr_code)
        focusableViews.add(qrCodeLayout!!)
        qrCodeDivider = view.findViewById(R.id.ot_qr_code_tv_div)
        focusableViews.add(qrCodeDivider!!)
        qrCodeText = view.findViewById(R.id.tv_qr_code_text)
        focusableViews.add(qrCodeText!!)
        qrCodeImage = view.findViewById(R.id.qrcode_img_tv)
        focusableViews.add(qrCodeImage!!)
        descButtonsDivider = view.findViewById(R.id.ot_desc_buttons_divider)
        partnersCard = view.findViewById(R.id.card_list_of_partners)
        focusableViews.add(partnersCard!!)
        partnersButton = view.findViewById(R.id.list_of_partners_tv)
        focusableViews.add(partnersButton!!)
        partnersArrow = view.findViewById(R.id.ot_list_of_partners_arrow)
        focusableViews.add(partnersArrow!!)
        policyLinkCard = view.findViewById(R.id.card_list_of_policy_link)
        focusableViews.add(policyLinkCard!!)
        policyLinkButton = view.findViewById(R.id.list_of_policy_link_tv)
        focusableViews.add(policyLinkButton!!)
        policyArrow = view.findViewById(R.id.ot_list_of_policy_arrow)
        focusableViews.add(policyArrow!!)
        sdksCard = view.findViewById(R.id.card_list_of_sdks)
        focusableViews.add(sdksCard!!)
        sdksButton = view.findViewById(R.id.list_of_sdks_tv)
        focusableViews.add(sdksButton!!)
        sdksArrow = view.findViewById(R.id.ot_sdk_list_arrow)
        focusableViews.add(sdksArrow!!)
        subgroupDivider = view.findViewById(R.id.ot_grp_dtl_sg_div)
        focusableViews.add(subgroupDivider!!)
        subgroupTitle = view.findViewById(R.id.subgroup_list_title)
        focusableViews.add(subgroupTitle!!)
        subgroupList = view.findViewById(R.id.tv_subgroup_list)
        focusableViews.add(subgroupList!!)
        legalDesc = view.findViewById(R.id.ot_iab_legal_desc_tv)
        focusableViews.add(legalDesc!!)
        descDummyFocusView = view.findViewById(R.id.pc_groupdetail_bottom_spacer)
        focusableViews.add(descDummyFocusView)
        subgroupList!!.setHasFixedSize(true)
        subgroupList!!.layoutManager = LinearLayoutManager(activity)
        // A user change to the legitimate-interest box writes to the SDK and emits UiEvent(11)
        // with status 1 or 0. When the group has a children key it pushes the value to every
        // child, then refreshes the subgroup rows. Programmatic changes made under the suppress
        // flag skip all of this.
        legitIntCheckBox!!.setOnCheckedChangeListener { _, isChecked ->
            if (suppressLegitInterestListener) return@setOnCheckedChangeListener
            val groupId = groupDetails!!.optString("groupId")
            otPublishersHeadlessSDK?.updatePurposeLegitInterest(groupId, isChecked)
            val uiEvent = UiEvent(11)
            uiEvent.groupId = groupId
            uiEvent.status = if (isChecked) 1 else 0
            val listener = uiEventListener
            if (listener != null) {
                listener.onEvent(uiEvent)
            } else {
                OTLogger.log(
                    "OneTrust",
                    6,
                    "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                )
            }
            if (groupDetails!!.has("children")) {
                updateSubgroupLegitInterest(otPublishersHeadlessSDK!!, groupDetails!!, isChecked)
            }
            subgroupAdapter?.notifyDataSetChanged()
        }
        // Only these views get this fragment as key or focus listener. Others, such as the
        // checkboxes and subgroup rows, keep their own handling.
        consentOnCard!!.setOnKeyListener(this)
        consentOffCard!!.setOnKeyListener(this)
        consentOnCard!!.onFocusChangeListener = this
        consentOffCard!!.onFocusChangeListener = this
        partnersButton!!.setOnKeyListener(this)
        partnersButton!!.onFocusChangeListener = this
        policyLinkButton!!.setOnKeyListener(this)
        policyLinkButton!!.onFocusChangeListener = this
        sdksButton!!.setOnKeyListener(this)
        sdksButton!!.onFocusChangeListener = this
        legalDesc!!.setOnKeyListener(this)
        categoryDesc!!.setOnKeyListener(this)
        categoryTitle!!.setOnKeyListener(this)
        categoryTitle!!.onFocusChangeListener = this
        iabVendorButton!!.setOnKeyListener(this)
        iabVendorButton!!.onFocusChangeListener = this
        googleVendorButton!!.onFocusChangeListener = this
        googleVendorButton!!.setOnKeyListener(this)
        vendorListDesc!!.setOnKeyListener(this)
        groupDetailLayout!!.setOnKeyListener(this)
        vendorListDesc!!.onFocusChangeListener = this
        qrCodeLayout!!.setOnKeyListener(this)
        vendorCount!!.setOnKeyListener(this)
        descDummyFocusView.setOnKeyListener(this)
        // When focus redirect is enabled, every listed view first gets its focus target and then
        // the redirector id. The data-subject-id views are not in focusableViews, so they are
        // handled one by one.
        if (AccessibilityHelper.isFocusRedirectEnabled(requireContext())) {
            for (focusableView in focusableViews) {
                applyFocusRedirect(focusableView)
            }
            for (focusableView in focusableViews) {
                FocusHelper.setFocusRedirector(focusableView, R.id.pc_focus_redirector)
            }
            applyFocusRedirect(dsIdLayout!!)
            FocusHelper.setFocusRedirector(dsIdLayout!!, R.id.pc_focus_redirector)
            applyFocusRedirect(dsIdTitle!!)
            FocusHelper.setFocusRedirector(dsIdTitle!!, R.id.pc_focus_redirector)
            applyFocusRedirect(dsId!!)
            FocusHelper.setFocusRedirector(dsId!!, R.id.pc_focus_redirector)
            applyFocusRedirect(timestampTitle!!)
            FocusHelper.setFocusRedirector(timestampTitle!!, R.id.pc_focus_redirector)
            applyFocusRedirect(timestamp!!)
            FocusHelper.setFocusRedirector(timestamp!!, R.id.pc_focus_redirector)
            applyFocusRedirect(dsIdDivider!!)
            FocusHelper.setFocusRedirector(dsIdDivider!!, R.id.pc_focus_redirector)
            applyFocusRedirect(dsIdDescription!!)
            FocusHelper.setFocusRedirector(dsIdDescription!!, R.id.pc_focus_redirector)
        }
        // Runs last so a close view id set before binding reaches the first visible focusable
        // view.
        applyUpFocusToFirstElement()
    }

    /**
     * Does nothing unless the system accessibility manager is enabled. It adds a scroll listener
     * that controls when focus may leave the description, marks the titles as headings, reports
     * the status labels as checkboxes, and routes accessibility clicks on the buttons and cards to
     * the same actions the D-pad uses.
     */
    fun setupAccessibilityDelegates() {
        val context = requireContext()
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (accessibilityManager.isEnabled) {
            scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
                val bottom = v.getChildAt(0).bottom
                val height = v.height
                // The end is reached when the content bottom equals scrollY plus the viewport
                // height. Example: content bottom 1200, height 600 and scrollY 600 give 0. Only
                // then may a focused description pass down focus to the next entry in
                // focusableViews. At any other scroll position its down focus is pinned to itself.
                if (bottom - (v.scrollY + height) == 0) {
                    // Scrolled to the end: let focus leave the description
                    val description = categoryDesc
                    if (description != null && description.hasFocus()) {
                        val index = focusableViews.indexOf(categoryDesc!!)
                        if (index >= 0 && index < focusableViews.size - 1) {
                            val nextView = focusableViews[index + 1]
                            categoryDesc?.nextFocusDownId = nextView.id
                        }
                    }
                } else {
                    categoryDesc?.nextFocusDownId = R.id.tv_category_desc
                }
            })
            categoryTitle?.let { ViewCompat.setAccessibilityHeading(it, true) }
            subgroupTitle?.let { ViewCompat.setAccessibilityHeading(it, true) }
            dsIdTitle?.let { ViewCompat.setAccessibilityHeading(it, true) }
            timestampTitle?.let { ViewCompat.setAccessibilityHeading(it, true) }
            groupStatusOn?.let {
                ViewCompat.setAccessibilityDelegate(it, object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.isCheckable = true
                        val checkBox = consentCheckBox
                        info.isChecked = checkBox != null && checkBox.isChecked
                        info.className = "android.widget.CheckBox"
                    }
                })
            }
            // Opens the illustration dialog in the same way as the D-pad handler, once per tag.
            policyLinkButton?.accessibilityDelegate = object : View.AccessibilityDelegate() {
                @RequiresApi(21)
                override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        val fragmentManager = childFragmentManager
                        val existing = fragmentManager.findFragmentByTag("OT_IAB_ILLUSTRATION_DETAILS_TAG")
                        if (existing == null || !existing.isAdded) {
                            val illustrationFragment = TvIabIllustrationFragment()
                            illustrationFragment.pcData = pcData
                            val details = groupDetails
                            if (details != null) {
                                val hadDetails = illustrationFragment.groupDetails != null
                                illustrationFragment.groupDetails = details
                                if (hadDetails) {
                                    illustrationFragment.refresh()
                                }
                            }
                            illustrationFragment.show(fragmentManager, "OT_IAB_ILLUSTRATION_DETAILS_TAG")
                        }
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            }
            // The off-status delegate is installed only if the off card is visible when this
            // method runs. A card shown later is not covered.
            val offCard = consentOffCard
            if (offCard != null && offCard.visibility == View.VISIBLE) {
                groupStatusOff?.let {
                    ViewCompat.setAccessibilityDelegate(it, object : AccessibilityDelegateCompat() {
                        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            info.isCheckable = true
                            val checkBox = consentOffCheckBox
                            info.isChecked = checkBox != null && checkBox.isChecked
                            info.className = "android.widget.CheckBox"
                        }
                    })
                }
            }
            partnersButton?.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        launchVendorList()
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            }
            sdksButton?.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        launchSdkList()
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            }
            // Both vendor-button clicks dereference tvPcListener with !!, so a listener must be
            // set while accessibility is enabled.
            iabVendorButton?.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        tvPcListener!!.handleAction(17)
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            }
            googleVendorButton?.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        tvPcListener!!.handleAction(18)
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            }
            consentOnCard?.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
                }

                override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        toggleConsentCheckbox()
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            }
            // In checkbox mode the click flips legitIntCheckBox, and its change listener writes
            // the value. In on/off mode it can only turn consent off, and does nothing when the
            // off box is already checked.
            consentOffCard?.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
                }

                override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        if (useConsentCheckbox) {
                            val checkBox = legitIntCheckBox!!
                            checkBox.isChecked = !legitIntCheckBox!!.isChecked
                        } else if (!consentOffCheckBox!!.isChecked) {
                            setConsent(false)
                            consentOnCheckBox!!.isChecked = false
                            consentOffCheckBox!!.isChecked = true
                        }
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            }
            val localContext = fragmentContext
            if (localContext != null) {
                val manager = localContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                if (manager.isEnabled &&
                    (localContext.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
                ) {
                    Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
                }
                // These text views are made focusable so a screen reader's focus can rest on them.
                // The title's up focus is pinned to itself.
                for (textView in listOf(
                    dsIdTitle, dsId, timestampTitle, timestamp, dsIdDescription,
                    alwaysActiveStatus, legalDesc, categoryTitle, vendorListDesc, subgroupTitle
                )) {
                    if (textView != null) {
                        textView.isFocusableInTouchMode = true
                        textView.isFocusable = true
                    }
                }
                alwaysActiveStatus?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                val title = categoryTitle
                if (title != null) {
                    title.nextFocusUpId = title.id
                }
            }
        }
    }

    /**
     * Writes consent for this group, emits UiEvent(7) with status 1 or 0, and for non-IAB groups
     * also updates the SDK consent through SdkConsentHelper. When the group JSON has a children
     * key, the same value goes to each child, then the subgroup rows are refreshed. Nothing
     * happens when groupDetails is null.
     */
    fun setConsent(consent: Boolean) {
        val groupId = groupDetails?.optString("groupId")
        if (groupId != null) {
            otPublishersHeadlessSDK?.updatePurposeConsent(groupId, consent)
            val uiEvent = UiEvent(7)
            uiEvent.groupId = groupId
            uiEvent.status = if (consent) 1 else 0
            val listener = uiEventListener
            if (listener != null) {
                listener.onEvent(uiEvent)
            } else {
                OTLogger.log(
                    "OneTrust",
                    6,
                    "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                )
            }
            val details = groupDetails
            if (details == null || !details.optBoolean("isIabPurpose")) {
                val localContext = fragmentContext
                if (localContext != null) {
                    val sdk = otPublishersHeadlessSDK
                    if (sdk != null) {
                        SdkConsentHelper(localContext).updateSdkConsent(sdk, groupId, consent)
                    }
                }
            }
            if (groupDetails!!.has("children")) {
                updateSubgroupConsent(otPublishersHeadlessSDK!!, groupDetails!!, consent)
            }
            subgroupAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Sets the group's layout in three mutually exclusive branches: partners-link groups, ordinary
     * groups, and alert-notice groups (the final branch, with the data-subject id and QR code).
     * The arrow colour falls back to "#E8E8E8" when it is missing or empty.
     */
    @RequiresApi(21)
    fun applyPurposeData(purposeData: PurposeData) {
        val details = groupDetails
        if (purposeData.hasSubgroups && details != null) {
            details.optJSONArray("children")
        }
        val arrowColor = generalUiProperty?.arrowTextProperty?.color
        val color: String? = if (arrowColor != null && arrowColor.length != 0) {
            generalUiProperty?.arrowTextProperty?.color
        } else {
            "#E8E8E8"
        }
        // A partners-link group hides the consent cards, data-subject-id block, description, QR
        // code and link cards, and shows the vendor buttons instead. The second vendor button
        // appears only when its text is non-empty. The vendor list description is hidden when its
        // text is empty.
        if (groupDetails?.optBoolean("IS_PARTNERS_LINK") == true) {
            consentOnCard!!.visibility = View.GONE
            consentOffCard!!.visibility = View.GONE
            dsIdLayout!!.visibility = View.GONE
            partnersLayout!!.visibility = View.VISIBLE
            iabVendorButton!!.text = generalUiProperty?.iabVendorButtonText
            vendorCount!!.visibility = View.GONE
            qrCodeLayout?.visibility = View.GONE
            categoryDesc?.visibility = View.GONE
            descButtonsDivider?.visibility = View.GONE
            vendorListDesc!!.setTextColor(Color.parseColor(color))
            iabVendorArrow!!.drawable.setTint(Color.parseColor(color))
            googleVendorArrow!!.drawable.setTint(Color.parseColor(color))
            val googleVendorText = generalUiProperty?.googleVendorButtonText
            if (googleVendorText != null && googleVendorText.length != 0) {
                googleVendorButton!!.visibility = View.VISIBLE
                googleVendorButton!!.text = generalUiProperty?.googleVendorButtonText
                googleVendorLayout!!.visibility = View.VISIBLE
            } else {
                googleVendorLayout!!.visibility = View.GONE
                googleVendorButton!!.visibility = View.GONE
            }
            policyLinkCard!!.visibility = View.GONE
            sdksCard!!.visibility = View.GONE
            TvUiUtils.applyButtonStyle(generalUiProperty?.vendorButtonProperty!!, iabVendorButton!!)
            TvUiUtils.applyButtonStyle(generalUiProperty?.vendorButtonProperty!!, googleVendorButton!!)
            val vendorListText = vendorListDesc?.text
            if (vendorListText == null || vendorListText.length == 0) {
                vendorListDesc?.visibility = View.GONE
            }
            return
        }
        // In on/off mode (and when not always active), the two cards share one visibility, which
        // is hidden only when consentToggleStatus is -1. optInt returns 0 for a missing key, so a
        // missing status leaves the cards shown. The checks after it can only make cards visible,
        // never hide them.
        if (!groupDetails!!.optBoolean("isAlertNotice")) {
            dsIdLayout!!.visibility = View.GONE
            val groupJson = groupDetails
            val toggleVisibility = if (groupJson != null && groupJson.optInt("consentToggleStatus") == -1) View.GONE else View.VISIBLE
            if (!useConsentCheckbox && !purposeData.isAlwaysActive) {
                consentOnCard!!.visibility = toggleVisibility
                consentOffCard!!.visibility = toggleVisibility
            }
            if (purposeData.isAlwaysActive || purposeData.hasConsentToggle()) {
                consentOnCard!!.visibility = View.VISIBLE
            }
            if (purposeData.hasToggleOverrides) {
                if (purposeData.showConsentCard) {
                    consentOnCard!!.visibility = View.VISIBLE
                }
                if (purposeData.showLegitInterestCard) {
                    consentOffCard!!.visibility = View.VISIBLE
                }
            }
            val sdkCard = sdksCard!!
            val sdkGroupDetails = groupDetails!!
            // The SDK card is shown when showSdkListLink is set and either the group has SDK links
            // or some child has a non-empty firstPartyCookies array. Example: showSdkListLink true
            // with no links, and children whose cookie arrays are empty and ["a"], makes it
            // VISIBLE. A group with subgroups must have a children array, because of the !! here.
            sdkCard.visibility = run {
                val hasSdkLinks = purposeData.hasSdkLinks
                if (purposeData.showSdkListLink) {
                    if (!hasSdkLinks) {
                        if (purposeData.hasSubgroups) {
                            val children = sdkGroupDetails.optJSONArray("children")!!
                            for (i in 0 until children.length()) {
                                if (!JsonUtils.isEmpty(children.optJSONObject(i).optJSONArray("firstPartyCookies"))) {
                                    return@run View.VISIBLE
                                }
                            }
                        }
                        return@run View.GONE
                    }
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // groupTextProperty must be set, since the SDK link text is read through !!.
            sdksButton!!.text = groupTextProperty!!.sdkListLinkProperty.linkTextProperty.displayText
            vendorCount!!.visibility = View.GONE
            if (!CommonUtils.isNullOrEmpty(groupDetails?.optString("vendorsLinkedInfo"))) {
                vendorCount?.visibility = View.VISIBLE
            }
            partnersArrow!!.drawable.setTint(Color.parseColor(color))
            sdksArrow!!.drawable.setTint(Color.parseColor(color))
            policyArrow!!.drawable.setTint(Color.parseColor(color))
            updateDescButtonsDividerVisibility()
            return
        }
        // An alert-notice group hides the consent cards, vendor count and SDK card. It then shows
        // either the data-subject-id block or a QR code.
        consentOnCard!!.visibility = View.GONE
        consentOffCard!!.visibility = View.GONE
        vendorCount!!.visibility = View.GONE
        sdksCard!!.visibility = View.GONE
        updateDescButtonsDividerVisibility()
        val lineColor: String = if (color != null && color.length > 0) color else "#696969"
        // Each data-subject-id text view shows its own text and takes the description colour. It
        // is visible only when its property is VISIBLE.
        if (BooleanParser.parse(generalUiProperty!!.showDsId)) {
            applyTextProperty(dsIdTitle!!, generalUiProperty!!.dsIdTitleTextProperty)
            applyTextProperty(dsId!!, generalUiProperty!!.dsIdTextProperty)
            applyTextProperty(timestampTitle!!, generalUiProperty!!.timeStampTitleTextProperty)
            applyTextProperty(timestamp!!, generalUiProperty!!.timeStampTextProperty)
            applyTextProperty(dsIdDescription!!, generalUiProperty!!.dsIdDescriptionTextProperty)
            dsIdDivider!!.setBackgroundColor(Color.parseColor(lineColor))
        } else {
            dsIdLayout!!.visibility = View.GONE
        }
        val policyLinkProperty = generalUiProperty!!.policyLinkProperty
        val url = policyLinkProperty.url
        val linkText = policyLinkProperty.linkTextProperty.displayText
        // The QR code is drawn when the policy link enables it, the URL is non-empty and the
        // device can show it here. The content description replaces "<X>" in the configured
        // template with the link text. Example: "Scan <X>" with text "Policy" gives "Scan Policy".
        // A render failure is logged and the layout stays visible.
        if (BooleanParser.parseFlag(policyLinkProperty.showQrCode) &&
            !CommonUtils.isNullOrEmpty(url) &&
            DeviceSupportUtils.canShowQrCode(activity, "OT_PC_DETAILS")
        ) {
            qrCodeLayout!!.visibility = View.VISIBLE
            try {
                OTQRCodeUtils.renderQrCode(url!!, requireActivity(), groupTextProperty?.backgroundColor, lineColor, qrCodeImage)
                TvUiUtils.setHtmlText(fragmentContext!!, qrCodeText!!, linkText, isRtl)
                qrCodeText!!.setTextColor(Color.parseColor(lineColor))
                qrCodeDivider!!.setBackgroundColor(Color.parseColor(lineColor))
                var contentDescription: CharSequence? = null
                val descriptionTemplate = generalUiProperty?.qrCodeContentDescription
                if (descriptionTemplate != null) {
                    contentDescription = descriptionTemplate.replace("<X>", qrCodeText?.text.toString())
                }
                qrCodeLayout!!.contentDescription = contentDescription
            } catch (e: Exception) {
                OTLogger.error(logTag, "Exception while rendering QR code,$e")
            }
            // Returning here skips the description's down-focus setup below.
            return
        }
        qrCodeLayout!!.visibility = View.GONE
        // Without a QR code, down focus from the description goes to the accept button when it is
        // visible, else to the reject button when it is visible, else to the confirm button.
        if (generalUiProperty!!.acceptButtonProperty.buttonVisibility == View.VISIBLE) {
            categoryDesc!!.nextFocusDownId = R.id.tv_btn_accept_pc
        } else if (generalUiProperty!!.rejectButtonProperty.buttonVisibility == View.VISIBLE) {
            categoryDesc!!.nextFocusDownId = R.id.tv_btn_reject_pc
        } else {
            categoryDesc!!.nextFocusDownId = R.id.tv_btn_confirm
        }
        val context = requireContext()
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (accessibilityManager.isEnabled &&
            (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
        ) {
            Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
        }
    }

    /**
     * Nothing happens when the group id is missing or empty, because optString returns an empty
     * string for a missing key.
     */
    fun updateGroupLegitInterest(legitInterest: Boolean) {
        if (!CommonUtils.isNullOrEmpty(groupDetails?.optString("groupId"))) {
            val groupId = groupDetails!!.optString("groupId")
            updateLegitInterestStatus(groupId, legitInterest)
        }
    }

    /**
     * The description colour falls back to "#696969". The view is reset to GONE and shown only
     * when the property's visibility is VISIBLE.
     */
    fun applyTextProperty(view: TextView, textProperty: TextProperty) {
        TvUiUtils.setHtmlText(fragmentContext!!, view, textProperty.text, isRtl)
        val descriptionColor = generalUiProperty?.descriptionTextProperty?.textColor
        val color: String = if (descriptionColor != null && descriptionColor.length > 0) {
            generalUiProperty?.descriptionTextProperty?.textColor!!
        } else {
            "#696969"
        }
        view.setTextColor(Color.parseColor(color))
        view.visibility = View.GONE
        if (textProperty.visibility == View.VISIBLE) {
            view.visibility = View.VISIBLE
        }
    }

    /**
     * The checked and default states get the same colour, so the checkbox tint stays the same when
     * it is toggled. bgColor must be a colour that Color.parseColor can read.
     */
    fun applyOffCardColors(color: String, bgColor: String?) {
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        val colors = intArrayOf(Color.parseColor(color), Color.parseColor(color))
        CompoundButtonCompat.setButtonTintList(legitIntCheckBox!!, ColorStateList(states, colors))
        CompoundButtonCompat.setButtonTintList(consentOffCheckBox!!, ColorStateList(states, colors))
        groupStatusOff?.setTextColor(Color.parseColor(color))
        consentOffCard?.setBackgroundColor(Color.parseColor(bgColor))
        TvUiUtils.applyTextColorToLinks(groupStatusOff!!, color)
    }

    /**
     * Also colours the always-active label, which sits on the same card as the consent checkboxes.
     */
    fun applyOnCardColors(color: String, bgColor: String?) {
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        val colors = intArrayOf(Color.parseColor(color), Color.parseColor(color))
        CompoundButtonCompat.setButtonTintList(consentCheckBox!!, ColorStateList(states, colors))
        CompoundButtonCompat.setButtonTintList(consentOnCheckBox!!, ColorStateList(states, colors))
        alwaysActiveStatus!!.setTextColor(Color.parseColor(color))
        groupStatusOn!!.setTextColor(Color.parseColor(color))
        consentOnCard!!.setBackgroundColor(Color.parseColor(bgColor))
        TvUiUtils.applyTextColorToLinks(groupStatusOn!!, color)
    }

    /**
     * Pushes the parent's consent to each child and, when the parent is not an IAB purpose, to
     * each child's SDK consent. A missing children array or a malformed child stops the loop and
     * is logged, and children already handled keep the new value.
     */
    fun updateSubgroupConsent(sdk: OTPublishersHeadlessSDK, groupDetails: JSONObject, consent: Boolean) {
        try {
            val children = groupDetails.getJSONArray("children")
            for (i in 0 until children.length()) {
                val childGroupId = children.getJSONObject(i).optString("groupId")
                sdk.updatePurposeConsent(childGroupId, consent)
                val details = this.groupDetails
                if (details == null || !details.optBoolean("isIabPurpose")) {
                    val localContext = fragmentContext
                    if (localContext != null) {
                        val headlessSdk = otPublishersHeadlessSDK
                        if (headlessSdk != null) {
                            SdkConsentHelper(localContext).updateSdkConsent(headlessSdk, childGroupId, consent)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            OTLogger.error(logTag, "error while updating subgroup status on TV, err : " + e.message)
        }
    }

    override fun onSubgroupAction(action: Int) {
        tvPcListener?.handleAction(action)
    }

    /**
     * changeType 1 re-derives the group consent, 2 the legitimate interest, and 3 both. Only 1 and
     * 3 refresh the subgroup rows, and other values are ignored.
     */
    override fun onSubgroupChanged(changeType: Int, consent: Boolean, legitInterest: Boolean) {
        when (changeType) {
            1 -> {
                updateGroupConsent(consent)
                val adapter = subgroupAdapter
                if (adapter != null) {
                    val count = adapter.children.length()
                    subgroupAdapter?.notifyItemRangeChanged(0, count)
                }
            }
            2 -> updateGroupLegitInterest(legitInterest)
            3 -> {
                updateGroupConsent(consent)
                updateGroupLegitInterest(legitInterest)
                val adapter = subgroupAdapter
                if (adapter != null) {
                    val count = adapter.children.length()
                    subgroupAdapter?.notifyItemRangeChanged(0, count)
                }
            }
        }
    }

    fun updateGroupConsent(consent: Boolean) {
        if (!CommonUtils.isNullOrEmpty(groupDetails?.optString("groupId"))) {
            val groupId = groupDetails!!.optString("groupId")
            updateConsentStatus(groupId, consent)
        }
    }

    /**
     * Withdrawing consent is written at once. Granting it is written only when no child is denied.
     * Example: children statuses 1 and 0 leave the parent unchanged. The UI is then set from the
     * stored SDK value, not from the requested one, so a blocked grant leaves the box unchecked.
     */
    fun updateConsentStatus(groupId: String, consent: Boolean) {
        if (!consent) {
            otPublishersHeadlessSDK?.updatePurposeConsent(groupId, false)
        } else {
            try {
                // The parent is only consented once every child is
                if (areAllChildrenConsented(false)) {
                    otPublishersHeadlessSDK?.updatePurposeConsent(groupId, true)
                }
            } catch (e: JSONException) {
                OTLogger.error(logTag, "error while updating parent category status on TV, err: " + e.message)
            }
        }
        if (useConsentCheckbox) {
            val sdk = otPublishersHeadlessSDK
            val isConsented = sdk != null && sdk.getPurposeConsentLocal(groupId) == 1
            consentCheckBox?.isChecked = isConsented
        } else {
            if (otPublishersHeadlessSDK!!.getPurposeConsentLocal(groupDetails!!.optString("groupId")) == 1) {
                consentOnCheckBox!!.isChecked = true
                consentOffCheckBox!!.isChecked = false
            } else {
                consentOffCheckBox!!.isChecked = true
                consentOnCheckBox!!.isChecked = false
            }
        }
    }

    /**
     * Pushes the parent's legitimate-interest value to every child. A missing children array or a
     * malformed child stops the loop, and the error is logged.
     */
    fun updateSubgroupLegitInterest(sdk: OTPublishersHeadlessSDK, groupDetails: JSONObject, legitInterest: Boolean) {
        try {
            val count = groupDetails.getJSONArray("children").length()
            for (i in 0 until count) {
                sdk.updatePurposeLegitInterest(
                    groupDetails.getJSONArray("children").getJSONObject(i).optString("groupId"),
                    legitInterest
                )
            }
        } catch (e: Exception) {
            OTLogger.error(logTag, "error while updating subgroup LI status on TV, err : " + e.message)
        }
    }

    override fun onSubgroupBack() {
        tvPcListener?.handleAction(24)
    }

    @Throws(JSONException::class)
    fun areAllChildrenConsented(useLegitInterest: Boolean): Boolean {
        val children = groupDetails?.optJSONArray("children")
        if (children != null) {
            for (i in 0 until children.length()) {
                val childGroupId = children.getJSONObject(i).getString("groupId")
                val status: Int? = if (useLegitInterest) {
                    otPublishersHeadlessSDK?.getPurposeLegitInterestLocal(childGroupId)
                } else {
                    otPublishersHeadlessSDK?.getPurposeConsentLocal(childGroupId)
                }
                if (status != null && status == 0) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Mirrors updateConsentStatus for legitimate interest. The checkbox is then set from the
     * stored value under the suppress flag, so the change listener does not write it back or emit
     * a second event.
     */
    fun updateLegitInterestStatus(groupId: String, legitInterest: Boolean) {
        if (!legitInterest) {
            otPublishersHeadlessSDK?.updatePurposeLegitInterest(groupId, false)
        } else {
            try {
                if (areAllChildrenConsented(true)) {
                    otPublishersHeadlessSDK!!.updatePurposeLegitInterest(groupId, true)
                }
            } catch (e: JSONException) {
                OTLogger.error(logTag, "error while updating parent LI status on TV, err: " + e.message)
            }
        }
        suppressLegitInterestListener = true
        legitIntCheckBox?.isChecked = otPublishersHeadlessSDK?.getPurposeLegitInterestLocal(groupId) == 1
        suppressLegitInterestListener = false
    }

    companion object {
        const val UNSET_VALUE = 0
    }
}
