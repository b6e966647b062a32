/*
 * Shows a right-side TV filter panel for a vendor list, where the user picks a vendor type and,
 * for the IAB type, a set of purpose categories. The host sets the public fields and the two
 * companion properties before showing it. onCreateView binds the views and colors them, and
 * populateFilterFields builds the purpose list adapter. onViewCreated then sets focus, scrolling
 * and accessibility. D-pad LEFT presses and accessibility clicks drive the same actions: switch
 * the vendor type, clear the categories, apply the choice to filterSelectionListener, or dismiss.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.StringUtils
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.Helper.EventLogger
import com.lansano.otpublishers.headless.UI.Helper.FocusHelper
import com.lansano.otpublishers.headless.UI.Helper.ViewUtils
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FilterUiProperties
import com.lansano.otpublishers.headless.UI.UIProperty.GeneralUiProperty
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.accessibility.AccessibilityHelper
import com.lansano.otpublishers.headless.cmp.ConsentDataStore
import com.lansano.otpublishers.headless.cmp.ui.ColorVisibilityUtils
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.VendorFilterAdapter

/**
 * Handles both key and focus events for the apply, clear, back and two vendor-type views, matching
 * on view id in onKey and onFocusChange.
 */
internal class VendorListFilterFragment : BottomSheetDialogFragment(), View.OnKeyListener,
    View.OnFocusChangeListener {

    /**
     * Captured once in onCreate and used for themed inflation, data loading and announcements;
     * while it is null, onCreateView skips all view wiring.
     */
    private var activity: FragmentActivity? = null
    lateinit var backIcon: ImageButton
    private lateinit var filterTitle: TextView
    private lateinit var filterList: RecyclerView
    private lateinit var applyButton: Button
    private lateinit var clearButton: Button
    private lateinit var typeHeader: TextView
    private lateinit var purposeHeader: TextView
    private lateinit var typeDivider: View
    private lateinit var googleVendorItem: LinearLayout
    private lateinit var googleVendorCheckBox: CheckBox
    private lateinit var googleVendorText: TextView
    private lateinit var iabVendorItem: LinearLayout
    private lateinit var iabVendorCheckBox: CheckBox
    private lateinit var iabVendorText: TextView
    /**
     * Receives the chosen categories and provider type ("GOOGLE" or "IAB") when Apply is
     * activated, just before the panel dismisses itself.
     */
    @JvmField
    var filterSelectionListener: FilterSelectionListener? = null
    /**
     * Created in populateFilterFields; the clear actions reset its selectedFilters and refresh it,
     * and they do nothing while it is null.
     */
    private var vendorFilterAdapter: VendorFilterAdapter? = null
    /**
     * Category selection handed to the adapter and reported on Apply; populateFilterFields
     * replaces a null value with an empty map, and both clear actions replace it with a new empty
     * map.
     */
    @JvmField
    var selectedCategories: HashMap<String, Any>? = hashMapOf()
    /**
     * Compared case-insensitively with "GOOGLE" when the view is built, so "google" selects the
     * Google type and any other value, including "IAB", selects the IAB type.
     */
    @JvmField
    var selectedFilterType = "IAB"
    /**
     * When false, the vendor-type header, both type rows and the divider are hidden, and neither
     * select method runs at creation.
     */
    @JvmField
    var showVendorTypes = false

    /**
     * Applies the slide-in sheet style here because setStyle only takes effect before the dialog
     * is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity = getActivity()
        setStyle(STYLE_NORMAL, R.style.OTRightSlideSheetStyle)
    }

    /**
     * Builds the sheet dialog and disables cancel, so leaving the panel goes through explicit
     * dismiss paths, such as the back key handled below.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            // Alignment is applied only when this MobileDataUtils check passes for the given key.
            if (MobileDataUtils.isEnabled(getActivity(), "OT_PConCreateDialog")) {
                ViewUtils.applyCurrentAlignment(requireActivity(), bottomSheetDialog)
            }
            // Back presses and outside touches no longer cancel the dialog by default; the key
            // listener below restores Back as a dismissal.
            bottomSheetDialog.setCancelable(false)
            bottomSheetDialog.setCanceledOnTouchOutside(false)
            bottomSheetDialog.setTitle(filterUiProperties?.dialogTitle)
        }
        // Dismisses only on the release of Back and reports the press as unhandled, so one
        // physical press dismisses once; all other keys pass through.
        dialog.setOnKeyListener { _, _, event ->
            when (event.keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (event.action == KeyEvent.ACTION_UP) {
                        dismiss()
                        true
                    } else {
                        false
                    }
                }

                else -> {
                    false
                }
            }
        }
        return dialog
    }

    /**
     * Inflates the filter layout, binds every view, sets the vendor-type section's visibility and
     * initial choice, attaches listeners, applies colors from vendorListUiProperties, and fills
     * texts and the list. With no activity it returns a bare inflated layout with none of this
     * wiring.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.let { activity ->
            val view = if (StringUtils.requiresAppCompatTheme(activity)) {
                val themedContext = ContextThemeWrapper(
                    activity,
                    R.style.Theme_AppCompat_Light_NoActionBar
                )
                inflater.cloneInContext(themedContext).inflate(
                    R.layout.ot_tv_purpose_filter,
                    container,
                    false,
                )
            } else {
                inflater.inflate(R.layout.ot_tv_purpose_filter, container, false)
            }
            filterTitle = view.findViewById(R.id.ot_tv_filter_title)
            filterList = view.findViewById(R.id.ot_tv_filter_list)
            clearButton = view.findViewById(R.id.ot_tv_filter_clear)
            applyButton = view.findViewById(R.id.ot_tv_filter_apply)
            val parentLayout = view.findViewById<LinearLayout>(R.id.ot_tv_filter_layout)
            // Panel background falls back to black when no background color is given or it cannot
            // be parsed.
            parentLayout.setBackgroundColor(
                ColorVisibilityUtils.parseColorOrDefault(
                    Color.BLACK,
                    vendorListUiProperties?.backgroundColor
                )
            )
            // Requests initial focus on the title; onViewCreated later moves it to the first list
            // item once the list is laid out.
            filterTitle.requestFocus()
            backIcon = view.findViewById(R.id.tv_vl_filter_back)
            typeHeader = view.findViewById(R.id.ot_tv_filter_type_header)
            googleVendorItem = view.findViewById(R.id.ot_tv_filter_google_vendor_item)
            googleVendorCheckBox = view.findViewById(R.id.ot_tv_filter_google_vendor_cb)
            googleVendorText = view.findViewById(R.id.ot_tv_filter_google_vendor_text)
            iabVendorItem = view.findViewById(R.id.ot_tv_filter_iab_vendor_item)
            iabVendorCheckBox = view.findViewById(R.id.ot_tv_filter_iab_vendor_cb)
            iabVendorText = view.findViewById(R.id.ot_tv_filter_iab_vendor_text)
            purposeHeader = view.findViewById(R.id.ot_tv_filter_purpose_header)
            typeDivider = view.findViewById(R.id.ot_tv_filter_type_divider)

            if (showVendorTypes) {
                typeHeader.isVisible = true
                googleVendorItem.isVisible = true
                iabVendorItem.isVisible = true
                // Picks the initial vendor type, which also shows or hides the purpose section
                // through the select methods.
                if (selectedFilterType.equals("GOOGLE", true)) {
                    selectGoogleVendors()
                } else {
                    selectIabVendors()
                }
            } else {
                typeHeader.isGone = true
                googleVendorItem.isGone = true
                iabVendorItem.isGone = true
                typeDivider.isGone = true
            }
            // The same listeners serve every interactive view; onKey and onFocusChange tell them
            // apart by view id.
            applyButton.setOnKeyListener(this)
            clearButton.setOnKeyListener(this)
            applyButton.onFocusChangeListener = this
            clearButton.onFocusChangeListener = this
            backIcon.setOnKeyListener(this)
            backIcon.onFocusChangeListener = this
            googleVendorItem.setOnKeyListener(this)
            googleVendorItem.onFocusChangeListener = this
            iabVendorItem.setOnKeyListener(this)
            iabVendorItem.onFocusChangeListener = this
            val textColor = vendorListUiProperties?.textProperty?.textColor

            // Set button colors
            vendorListUiProperties?.buttonProperty?.let {
                // Draws both buttons in their unfocused style first, so they look right before any
                // focus change arrives.
                EventLogger.applyButtonFocusStyle(
                    false,
                    applyButton,
                    it,
                )

                EventLogger.applyButtonFocusStyle(
                    false,
                    clearButton,
                    it,
                )
            }

            // Without a usable text color, headings fall back to transparent while the divider,
            // type labels and checkbox tints fall back to gray. For example, a null textColor
            // gives an invisible title but gray vendor labels.
            filterTitle.setTextColor(
                ColorVisibilityUtils.parseColorOrDefault(
                    Color.TRANSPARENT, textColor
                )
            )

            vendorListUiProperties?.buttonProperty?.let {
                EventLogger.applyBackIconFocusStyle(false, it, backIcon, textColor)
            }
            typeHeader.setTextColor(
                ColorVisibilityUtils.parseColorOrDefault(
                    Color.TRANSPARENT, textColor
                )
            )
            purposeHeader.setTextColor(
                ColorVisibilityUtils.parseColorOrDefault(
                    Color.TRANSPARENT, textColor
                )
            )
            typeDivider.setBackgroundColor(
                ColorVisibilityUtils.parseColorOrDefault(
                    Color.GRAY, textColor
                )
            )
            googleVendorText.setTextColor(
                ColorVisibilityUtils.parseColorOrDefault(
                    Color.GRAY, textColor
                )
            )
            iabVendorText.setTextColor(
                ColorVisibilityUtils.parseColorOrDefault(
                    Color.GRAY, textColor
                )
            )
            googleVendorCheckBox.buttonTintList = ColorStateList.valueOf(
                ColorVisibilityUtils.parseColorOrDefault(
                    Color.GRAY, textColor
                )
            )
            iabVendorCheckBox.buttonTintList = ColorStateList.valueOf(
                ColorVisibilityUtils.parseColorOrDefault(
                    Color.GRAY, textColor
                )
            )

            // Runs last, after all views are bound, because it writes texts into them and attaches
            // the adapter to filterList.
            populateFilterFields()
            return view
        }
        return inflater.inflate(R.layout.ot_tv_purpose_filter, container, false)
    }

    /**
     * Restyles the view whose focus changed: buttons and back icon through EventLogger helpers
     * with the button property, and vendor-type rows through updateVendorItemStyle.
     */
    override fun onFocusChange(view: View, isFocused: Boolean) {
        val buttonProperty: ButtonProperty? = vendorListUiProperties?.buttonProperty

        if (view.id == R.id.ot_tv_filter_clear) { // check for clear btn
            EventLogger.applyButtonFocusStyle(
                isFocused,
                clearButton,
                buttonProperty,
            )
        }

        if (view.id == R.id.ot_tv_filter_apply) { // check for apply btn
            EventLogger.applyButtonFocusStyle(
                isFocused,
                applyButton,
                buttonProperty,
            )
        }

        if (view.id == R.id.tv_vl_filter_back) { // check for back btn
            vendorListUiProperties?.buttonProperty?.let {
                val backArrowColor = vendorListUiProperties?.textProperty?.textColor
                EventLogger.applyBackIconFocusStyle(isFocused, it, backIcon, backArrowColor)
            }
        }
        if (view.id == R.id.ot_tv_filter_google_vendor_item) {
            updateVendorItemStyle(isFocused, googleVendorItem, googleVendorText, googleVendorCheckBox)
        }
        if (view.id == R.id.ot_tv_filter_iab_vendor_item) {
            updateVendorItemStyle(isFocused, iabVendorItem, iabVendorText, iabVendorCheckBox)
        }
    }

    /**
     * Maps a key event on one of the panel's controls to its action and consumes the event only
     * when EventLogger.resolveKeyCode yields KEYCODE_DPAD_LEFT; every other key returns false and
     * keeps default handling, such as focus movement.
     */
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (view.id == R.id.ot_tv_filter_clear &&
            EventLogger.resolveKeyCode(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            // Clear empties both the adapter's selection and selectedCategories, redraws the list,
            // and announces the cleared message if one is configured.
            vendorFilterAdapter?.selectedFilters = HashMap()
            vendorFilterAdapter?.notifyDataSetChanged()
            selectedCategories = hashMapOf()
            // Announce cleared selection
            vendorListUiProperties?.clearedMessage?.let { message ->
                activity?.let {
                    AccessibilityHelper.announceTextWithDelay(it, message)
                }
            }
            return true
        }

        if (view.id == R.id.ot_tv_filter_apply &&
            EventLogger.resolveKeyCode(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            // Provider type comes only from the Google checkbox: checked gives "GOOGLE", unchecked
            // gives "IAB". The categories are reported whichever type is chosen.
            val providerType = if (googleVendorCheckBox.isChecked) "GOOGLE" else "IAB"
            selectedCategories?.let { categories ->
                filterSelectionListener?.onFilterSelected(categories, providerType)
            }
            // Dismisses even if no listener is set, in which case the selection is dropped.
            dismiss()
            return true
        }

        if (view.id == R.id.tv_vl_filter_back &&
            EventLogger.resolveKeyCode(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            dismiss()
            return true
        }

        if (view.id == R.id.ot_tv_filter_google_vendor_item &&
            EventLogger.resolveKeyCode(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            selectGoogleVendors()
            return true
        }

        if (view.id == R.id.ot_tv_filter_iab_vendor_item &&
            EventLogger.resolveKeyCode(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            selectIabVendors()
            return true
        }
        return false
    }

    /**
     * Makes the two type checkboxes behave like radio buttons and hides the purpose divider,
     * header, list and clear button, because purpose filtering applies only to the IAB type.
     */
    private fun selectGoogleVendors() {
        googleVendorCheckBox.isChecked = true
        iabVendorCheckBox.isChecked = false
        typeDivider.isGone = true
        purposeHeader.isGone = true
        filterList.isGone = true
        clearButton.isGone = true
    }

    /**
     * Mirror of selectGoogleVendors: checks the IAB box and brings the purpose section and clear
     * button back into view.
     */
    private fun selectIabVendors() {
        iabVendorCheckBox.isChecked = true
        googleVendorCheckBox.isChecked = false
        typeDivider.isVisible = true
        purposeHeader.isVisible = true
        filterList.isVisible = true
        clearButton.isVisible = true
    }

    /**
     * Writes the configured labels into the views and builds the purpose adapter from the stored
     * groups. Any exception is caught and logged, so a failure midway leaves the later texts or
     * the adapter unset instead of crashing the panel.
     */
    private fun populateFilterFields() {
        try {
            clearButton.text = vendorListUiProperties?.clearButtonText
            // A missing or blank apply label becomes "Apply"; other labels are assigned as given,
            // null included.
            applyButton.text = filterUiProperties?.applyButtonProperty?.text?.takeIf { it.isNotBlank() }
                ?: "Apply"
            filterTitle.text = filterUiProperties?.filterTitleText
            iabVendorText.text = filterUiProperties?.iabVendorLabel
            googleVendorText.text = filterUiProperties?.googleVendorLabel
            typeHeader.text = filterUiProperties?.typeHeaderText
            purposeHeader.text = filterUiProperties?.purposeHeaderText

            if (selectedCategories == null) {
                selectedCategories = hashMapOf()
            }
            activity?.let {
                // Loads the purpose groups from ConsentDataStore for this activity and passes them
                // through ViewUtils.getPurposeList before handing them to the adapter.
                val groups = ViewUtils.getPurposeList(
                    ConsentDataStore(it).getPcGroups()
                )
                // Item color falls back to black when filterTextProperty has none.
                val buttonColor =
                    vendorListUiProperties?.filterTextProperty?.color ?: "#000000"
                vendorFilterAdapter = VendorFilterAdapter(
                    groups,
                    buttonColor,
                    selectedCategories ?: hashMapOf(),
                    this,
                    vendorListUiProperties
                )
                filterList.apply {
                    // Fixed size is turned off while OT accessibility is enabled.
                    setHasFixedSize(!AccessibilityHelper.isOtAccessibilityEnabled(it))
                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(it)
                    adapter = vendorFilterAdapter
                }
            }
        } catch (e: Exception) {
            OTLogger.error("TVVendorListFilter", "error while populating VL fields" + e.message)
        }
    }

    /**
     * Positions and sizes the window each time the dialog starts: a full-height panel of
     * ot_detail_dialog_width pixels.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Place the filter panel at the start or end edge of the screen
            val params = attributes
            // The panel sits on the START edge under RTL layouts and on the END edge otherwise.
            params.gravity = if (EventLogger.isRtlLayout) Gravity.START else Gravity.END
            params.width =
                resources.getDimensionPixelSize(R.dimen.ot_detail_dialog_width)
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params

            EventLogger.configureWindow(this)

            // Set the background color from filter properties
            val backgroundColor = filterUiProperties?.backgroundColor
            // Sets the decor background only for a non-empty color string, after
            // EventLogger.resolveColor maps it; otherwise the window keeps its style background.
            if (!backgroundColor.isNullOrEmpty()) {
                decorView.setBackgroundColor(Color.parseColor(EventLogger.resolveColor(backgroundColor)))
            }
        }
    }

    /**
     * Runs after onCreateView has bound the views; applies focus strokes, sets back-button
     * focusability, wires accessibility, and installs the focus and scroll helpers for the list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventLogger.applyFocusStrokeWithShift(view, activity)
        FocusHelper.applyFocusableToBackButton(backIcon, R.id.tv_vl_filter_back)

        setupAccessibility()

        // Move focus to the first filter item once the list has been laid out.
        filterList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removes itself on the first layout so later relayouts, for example after
                // scrolling or clearing, do not pull focus back to the first item.
                filterList.removeOnLayoutChangeListener(this)
                // Guards an empty list, which has no child to focus.
                if (filterList.childCount > 0) {
                    filterList.getChildAt(0).requestFocus()
                }
            }
        })

        // Scroll the list so that the focused filter item is at the top.
        view.viewTreeObserver.addOnGlobalFocusChangeListener { _, newFocus ->
            if (newFocus != null && newFocus.id == R.id.ot_tv_filter_item_card) {
                val position = filterList.getChildAdapterPosition(newFocus)
                if (position != RecyclerView.NO_POSITION) {
                    (filterList.layoutManager as LinearLayoutManager).apply {
                        // Disables prefetch before the jump, and offset 0 pins the focused item to
                        // the top edge. For example, focus landing on adapter position 7 scrolls
                        // item 7 to the top.
                        isItemPrefetchEnabled = false
                        scrollToPositionWithOffset(position, 0)
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless AccessibilityHelper reports an enabled accessibility manager. Otherwise
     * it gives each control an accessibility delegate whose ACTION_CLICK repeats the matching
     * D-pad LEFT action in onKey, and it marks headings and announces the panel on Amazon TV
     * devices.
     */
    private fun setupAccessibility() {
        if (activity?.let { AccessibilityHelper.getEnabledAccessibilityManager(it) } == null) return

        // Mark Text View as Heading
        ViewCompat.setAccessibilityHeading(filterTitle, true)

        // Mirrors the D-pad apply path: same provider-type rule, listener call and dismissal.
        applyButton.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                return when (action) {
                    AccessibilityNodeInfo.ACTION_CLICK -> {
                        val providerType = if (googleVendorCheckBox.isChecked) {
                            "GOOGLE"
                        } else {
                            "IAB"
                        }
                        selectedCategories?.let { categories ->
                            filterSelectionListener?.onFilterSelected(categories, providerType)
                        }
                        dismiss()
                        true
                    }
                    else -> super.performAccessibilityAction(host, action, args)
                }
            }
        }


        // Mirrors the D-pad clear path, so the list, the selection and the announcement behave the
        // same either way.
        clearButton.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                return when (action) {
                    AccessibilityNodeInfo.ACTION_CLICK -> {
                        vendorFilterAdapter?.selectedFilters = HashMap()
                        vendorFilterAdapter?.notifyDataSetChanged()
                        selectedCategories = hashMapOf()
                        // Announce cleared selection
                        vendorListUiProperties?.clearedMessage?.let { message ->
                            activity?.let {
                                AccessibilityHelper.announceTextWithDelay(it, message)
                            }
                        }
                        true
                    }
                    else -> super.performAccessibilityAction(host, action, args)
                }
            }
        }

        // Back button content description
        backIcon.contentDescription = vendorListUiProperties?.backButtonProperty?.contentDescription
        // Adds a click action to the back icon's node so services offer activation, then dismisses
        // on that click.
        backIcon.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                return when (action) {
                    AccessibilityNodeInfo.ACTION_CLICK -> {
                        dismiss()
                        true
                    }
                    else -> super.performAccessibilityAction(host, action, args)
                }
            }
        }

        // Only on Amazon TV devices, announces the title followed by the filter description,
        // joined with ". ".
        activity?.takeIf { AccessibilityHelper.isAmazonTvDevice(it) }?.let {
            AccessibilityHelper.announceText(it, filterTitle.text.toString() + ". " +
                    "${vendorListUiProperties?.filterDescription}")
        }

        // Mark Section Headers as Heading
        ViewCompat.setAccessibilityHeading(typeHeader, true)
        ViewCompat.setAccessibilityHeading(purposeHeader, true)

        // Provide click action and checkbox role info
        googleVendorItem.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Google vendor item click action
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
                // Makes the checkbox semantics understood
                info.isCheckable = true
                info.isChecked = googleVendorCheckBox.isChecked
                info.className = "android.widget.CheckBox"
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                return when (action) {
                    AccessibilityNodeInfo.ACTION_CLICK -> {
                        selectGoogleVendors()
                        true
                    }
                    else -> super.performAccessibilityAction(host, action, args)
                }
            }
        }

        // Provide click action and checkbox role info
        iabVendorItem.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // IAB vendor item click action
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
                // Makes the checkbox semantics understood
                info.isCheckable = true
                info.isChecked = iabVendorCheckBox.isChecked
                info.className = "android.widget.CheckBox"
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                return when (action) {
                    AccessibilityNodeInfo.ACTION_CLICK -> {
                        selectIabVendors()
                        true
                    }
                    else -> super.performAccessibilityAction(host, action, args)
                }
            }
        }
    }

    /**
     * Shared by every instance of the fragment rather than held per instance; they must be set
     * before the panel is built, and null values leave default colors and empty labels.
     */
    companion object {
        @JvmField
        var filterUiProperties: FilterUiProperties? = null
        @JvmField
        var vendorListUiProperties: GeneralUiProperty? = null
    }

    /**
     * Focused rows take the button's focused background and text colors, with transparent as
     * fallback. Unfocused rows go back to the panel background (black fallback) and the text color
     * (gray fallback), matching the colors set in onCreateView.
     */
    private fun updateVendorItemStyle(isFocused: Boolean, item: LinearLayout, text: TextView, checkBox: CheckBox) {
        val textColor = vendorListUiProperties?.textProperty?.textColor
        val focusedTextColor = vendorListUiProperties?.buttonProperty?.focusedTextColor  // Taken from the button properties
        val focusedBgColor = vendorListUiProperties?.buttonProperty?.focusedBackgroundColor  // Taken from the button properties

        if (isFocused) {
            item.setBackgroundColor(ColorVisibilityUtils.parseColorOrDefault(Color.TRANSPARENT, focusedBgColor))
            text.setTextColor(ColorVisibilityUtils.parseColorOrDefault(Color.TRANSPARENT, focusedTextColor))
            checkBox.buttonTintList = ColorStateList.valueOf(ColorVisibilityUtils.parseColorOrDefault(Color.TRANSPARENT, focusedTextColor))
        } else {
            item.setBackgroundColor(ColorVisibilityUtils.parseColorOrDefault(Color.BLACK, vendorListUiProperties?.backgroundColor))
            text.setTextColor(ColorVisibilityUtils.parseColorOrDefault(Color.GRAY, textColor))
            checkBox.buttonTintList = ColorStateList.valueOf(ColorVisibilityUtils.parseColorOrDefault(Color.GRAY, textColor))
        }
    }
}
