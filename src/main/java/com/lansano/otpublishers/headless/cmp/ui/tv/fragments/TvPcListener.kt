package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.Event.UiEventListener
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.UIProperty.GeneralUiProperty
import com.lansano.otpublishers.headless.cmp.ConsentDataStore
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.GroupListAdapter
import com.lansano.otpublishers.headless.cmp.ui.tv.loadPcData
import org.json.JSONObject

/**
 * The TV preference center: the consent groups on the left (GroupListAdapter), the focused group's
 * detail (TvPcGroupDetailFragment) on the right. Button and back actions go to the [PreferenceCenterActionListener]
 * (the consent dialog).
 */
class TvPcListener : Fragment() {

    /** Receives the preference center's button actions (ids as in TvConsentDialogFragment.handleButtonClick). */
    interface PreferenceCenterActionListener {
        fun handleButtonClick(buttonId: Int)
    }

    /** The part of the screen that has the remote's focus. */
    enum class FocusSection { GROUPS, DETAILS, BUTTONS }

    var otPublishersSdk: OTPublishersHeadlessSDK? = null
    var otConfiguration: OTConfiguration? = null
    var uiEventListener: UiEventListener? = null
        private set
    var detailsFragment: PreferenceCenterActionListener? = null
        private set
    var detailsAdapter: RecyclerView.Adapter<*>? = null
        private set
    var groupListFocused = true
    var focusSection = FocusSection.GROUPS
    var buttonLayout: List<TvButtonLayout.ButtonWithPosition> = emptyList()

    /** The screen the preference center shows (4 vendor list, 6 SDK list...), set by the screens it opens. */
    var currentScreen = 0

    /** Whether the preference center replaced the banner (full screen) rather than opening over it. */
    var isFullScreen = false
        private set

    private var pcData: PCData? = null
    private var groups = org.json.JSONArray()
    private val detailContainerId = View.generateViewId()

    /** The preference center itself; the screens it opens reach it through here. */
    val preferenceCenterFragment: TvPcListener
        get() = this

    /** Where UI events are sent, when a listener is set. */
    val eventTarget: UiEventListener?
        get() = uiEventListener

    val otPublishersHeadlessSDK: OTPublishersHeadlessSDK?
        get() = otPublishersSdk

    val fragmentActivity: FragmentActivity?
        get() = activity

    fun setEventListener(listener: UiEventListener?) {
        uiEventListener = listener
    }

    fun setActionListener(listener: PreferenceCenterActionListener) {
        detailsFragment = listener
    }

    fun setFullScreen(fullScreen: Boolean) {
        isFullScreen = fullScreen
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        pcData = loadPcData(context)
        groups = ConsentDataStore(context).getPcGroups()
        val uiProperty = pcData?.pcUIProperty ?: GeneralUiProperty()
        val root = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        uiProperty.backgroundColor?.takeIf { it.isNotEmpty() }?.let { root.setBackgroundColor(Color.parseColor(it)) }
        val groupList = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = GroupListAdapter(requireActivity(), groups, this@TvPcListener, uiProperty, false, false)
        }
        root.addView(groupList, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        root.addView(
            FrameLayout(context).apply { id = detailContainerId },
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2f)
        )
        return root
    }

    /** Shows the detail of the focused group. */
    fun onGroupFocused(group: JSONObject, position: Int) {
        if (!isAdded || view == null) return
        val detail = TvPcGroupDetailFragment().also {
            it.groupDetails = group
            it.pcData = pcData
            it.generalUiProperty = pcData?.pcUIProperty ?: GeneralUiProperty()
            it.otPublishersHeadlessSDK = otPublishersSdk
            it.uiEventListener = uiEventListener
            it.tvPcListener = this
        }
        childFragmentManager.beginTransaction().replace(detailContainerId, detail).commit()
        OTLogger.logDebug("TVPC", "group $position focused: ${group.optString("groupId")}")
    }

    /** Moves the focus into the detail of the selected group. */
    fun onGroupSelected(position: Int) {
        groupListFocused = false
        updateFocusState(1)
        view?.findViewById<View>(detailContainerId)?.requestFocus()
    }

    /** 0: the group list has the focus, 1: the detail, 2: the buttons. */
    fun updateFocusState(state: Int) {
        focusSection = when (state) {
            0 -> FocusSection.GROUPS
            1 -> FocusSection.DETAILS
            else -> FocusSection.BUTTONS
        }
        groupListFocused = focusSection == FocusSection.GROUPS
    }

    /** A key action from the detail: left/back (24) returns to the groups, others go to the action listener. */
    fun handleAction(action: Int) {
        if (action == 24) {
            updateFocusState(0)
            return
        }
        detailsFragment?.handleButtonClick(action)
    }

    /** Opens the vendor list (the action listener shows it; Google vendors for special features). */
    fun showVendorList(purposeMap: HashMap<String, String>, isPurposes: Boolean, isSpecialFeature: Boolean) {
        OTLogger.logDebug("TVPC", "vendor list for ${purposeMap.keys} (purposes=$isPurposes)")
        detailsFragment?.handleButtonClick(if (isSpecialFeature) 18 else 17)
    }
}
