/*
 * Binds each purpose JSON object to a checkable row and keeps a map of checked group ids to
 * purpose types. Each bind restores the checkbox from that map. Each check change, from the
 * checkbox or from a click on the row, updates the map and hands a new copy to the filter
 * fragment's selectedCategories, so the fragment holds a snapshot and not the adapter's live map.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.UIProperty.GeneralUiProperty
import com.lansano.otpublishers.headless.cmp.ui.ColorVisibilityUtils
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorListFilterFragment
import org.json.JSONObject

/**
 * The purposes of the TV vendor-list filter as checkable rows; [selectedFilters] maps the checked
 * purposes' group ids to their types, and the filter screen's selection follows it.
 */
class VendorFilterAdapter internal constructor(
    private val purposes: List<JSONObject>,
    private val textColor: String,
    selected: HashMap<String, Any>,
    private val filterFragment: VendorListFilterFragment,
    private val uiProperties: GeneralUiProperty?
) : RecyclerView.Adapter<VendorFilterAdapter.CheckableItemHolder>() {

    /**
     * Copied from the caller's map, so checking rows never changes the map that was passed in;
     * keys are "groupId" strings and values the purpose's "type" string.
     */
    var selectedFilters: HashMap<String, Any> = HashMap(selected)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableItemHolder =
        CheckableItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.ot_tv_purpose_filter_item, parent, false))

    override fun getItemCount(): Int = purposes.size

    override fun onBindViewHolder(holder: CheckableItemHolder, position: Int) {
        val purpose = purposes[position]
        val groupId = purpose.optString("groupId")
        holder.nameView.text = purpose.optString("groupName")
        // One colour serves both the name text and the checkbox tint, so the two always match.
        val color = ColorVisibilityUtils.parseColorOrDefault(Color.GRAY, textColor)
        holder.nameView.setTextColor(color)
        holder.checkboxView.buttonTintList = ColorStateList.valueOf(color)
        // The listener is cleared before isChecked is set. On a recycled holder the previous row's
        // listener would otherwise fire for this programmatic change and add or remove the old
        // row's group id.
        holder.checkboxView.setOnCheckedChangeListener(null)
        // The checked state comes only from selectedFilters, so a row scrolled back into view
        // shows its current selection.
        holder.checkboxView.isChecked = selectedFilters.containsKey(groupId)
        holder.checkboxView.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) selectedFilters[groupId] = purpose.optString("type") else selectedFilters.remove(groupId)
            // A new HashMap is handed over on every change, so the fragment's value only changes
            // through this assignment.
            filterFragment.selectedCategories = HashMap(selectedFilters)
        }
        // A click on the row toggles the checkbox, which runs the listener above, so selecting the
        // row with the remote also updates the filter.
        holder.itemView.setOnClickListener { holder.checkboxView.toggle() }
        holder.itemView.accessibilityDelegate = CheckboxAccessibilityDelegate(holder)
        // The background is set only for a non-empty backgroundColor; otherwise the layout's own
        // background stays.
        uiProperties?.backgroundColor?.takeIf { it.isNotEmpty() }?.let {
            holder.itemView.setBackgroundColor(ColorVisibilityUtils.parseColor(it))
        }
    }

    /**
     * Looks up both views once per inflated row, so binding does not search the layout again.
     */
    class CheckableItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkboxView: CheckBox = itemView.findViewById(R.id.ot_tv_filter_item_cb)
        val nameView: TextView = itemView.findViewById(R.id.ot_tv_filter_item_text)
    }
}
