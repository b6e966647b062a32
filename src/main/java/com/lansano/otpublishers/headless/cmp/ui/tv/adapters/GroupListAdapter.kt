/*
 * Shows a JSONArray of group objects as a focusable TV list in a RecyclerView, with one inflated
 * row per array entry, and passes focus and key events on to a TvPcListener. bindGroup fills each
 * row, applies its starting colors and installs the focus and key listeners that recolor the row
 * and call the listener. setNextFocusIds gives rows at the list edges explicit directional focus
 * targets. focusedPosition is shared state: the right-key handler and setFocusedPosition write it,
 * and onViewAttachedToWindow reads it to decide which attached row requests focus.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.lansano.otpublishers.headless.Internal.Helper.BannerUiHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.Helper.EventLogger
import com.lansano.otpublishers.headless.UI.Helper.FocusHelper
import com.lansano.otpublishers.headless.UI.Helper.TextAlignParser
import com.lansano.otpublishers.headless.UI.UIProperty.GeneralUiProperty
import com.lansano.otpublishers.headless.UI.UIProperty.MenuProperty
import com.lansano.otpublishers.headless.accessibility.AccessibilityHelper
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvPcListener

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GroupListAdapter constructor(
    private val context: FragmentActivity,
    private val groupMap: JSONArray,
    private val mListener: TvPcListener,
    private val otPCUIProperty: GeneralUiProperty,
    private val hasBackButton: Boolean,
    private val buttonsNavigable: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row that should take focus when it is attached. It starts at the first row and changes only
     * through the right-key handler or setFocusedPosition.
     */
    private var focusedPosition = 0

    fun setFocusedPosition(position: Int) {
        this.focusedPosition = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.ot_pc_list_item_tv_wcag, parent, false)
        return GroupViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates GroupViewHolder. The position
        // argument is ignored, and bindGroup reads holder.adapterPosition instead.
        bindGroup(holder as GroupViewHolder)
    }

    override fun getItemCount(): Int {
        // One row per array entry, so an empty array shows no rows.
        return groupMap.length()
    }

    class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val groupName: TextView = itemView.findViewById(R.id.tv_grp_name)
        val groupLayout: LinearLayout = itemView.findViewById(R.id.tv_grp_layout)
    }

    /**
     * A JSONException or StringIndexOutOfBoundsException is logged, and the row keeps whatever was
     * already bound before the failure.
     */
    fun bindGroup(holder: GroupViewHolder) {
        try {
            val menuProperty: MenuProperty = otPCUIProperty.menuProperty
            // Read once here for the data lookup. The listeners read holder.adapterPosition again
            // when an event arrives, so they report the row's current position.
            val adapterPosition = holder.adapterPosition
            holder.itemView.isFocusable = true

            //Set group data
            val group = groupMap.getJSONObject(adapterPosition)

            // Colors are reset on every bind because a recycled row may still carry focused or
            // selected colors from an earlier group.
            holder.groupName.setTextColor(Color.parseColor(menuProperty.unfocusedTextColor()))
            holder.groupLayout.setBackgroundColor(Color.parseColor(menuProperty.unfocusedBackgroundColor()))

            holder.groupName.text = "" //empty text set to handle text reuse
            val text = group.optString("groupName", "")
            TextAlignParser.setText(
                holder.groupLayout.context,
                holder.groupName,
                text
            )
            // An empty name gets a non-empty placeholder description. Otherwise the description is
            // cleared, so a recycled row does not keep the placeholder.
            if (text.isEmpty()) {
                holder.itemView.contentDescription = "\u200B" //Fake blank text
            } else {
                holder.itemView.contentDescription = null
            }
            if (BannerUiHelper.shouldAlignTextToStart(holder.groupLayout.context)) {
                holder.groupName.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            }

            //Set ui properties
            holder.itemView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus: Boolean ->
                if (hasFocus) {
                    // Focusing a row also tells the listener which group is focused, either at
                    // once or after a scroll (see scrollToGroup).
                    scrollToGroup(holder, holder.adapterPosition, group)
                    holder.groupLayout.setBackgroundColor(Color.parseColor(menuProperty.focusBackgroundColor))
                    holder.groupName.setTextColor(Color.parseColor(menuProperty.focusTextColor))
                } else {
                    // On focus loss this uses backgroundColor and textColor, which are separate
                    // properties from the unfocused values applied at bind time.
                    holder.groupLayout.setBackgroundColor(Color.parseColor(menuProperty.backgroundColor))
                    holder.groupName.setTextColor(Color.parseColor(menuProperty.textColor))
                }
            }

            // Set listeners
            holder.itemView.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
                if (EventLogger.getKeyAction(keyCode, event) == 22) { // RIGHT KEY
                    // The right key records this row as focusedPosition, reports it as selected
                    // and paints the selected colors, then consumes the event.
                    focusedPosition = holder.adapterPosition
                    mListener.onGroupSelected(focusedPosition)
                    holder.groupLayout.setBackgroundColor(Color.parseColor(menuProperty.selectedBackgroundColor))
                    holder.groupName.setTextColor(Color.parseColor(menuProperty.selectedTextColor))
                    return@setOnKeyListener true
                }
                // Action 24 only refreshes the details adapter and is not consumed, so handling
                // continues with the checks below.
                if (EventLogger.getKeyAction(keyCode, event) == 24) {
                    mListener.detailsAdapter?.notifyDataSetChanged()
                }
                if (EventLogger.getKeyAction(keyCode, event) == 23) { //Click Event
                    mListener.detailsFragment?.handleButtonClick(23)
                    return@setOnKeyListener true
                }
                if (holder.adapterPosition == 0 && EventLogger.getKeyAction(keyCode, event) == 25 && !hasBackButton) { //Keep focus on the first group
                    holder.itemView.requestFocus()
                    return@setOnKeyListener true
                }
                // On the last row, action 26 moves focus to the button layout and updates the
                // listener's focus state when buttonsNavigable is true. Otherwise focus stays on
                // this row. The event is consumed in both cases.
                if (holder.adapterPosition == groupMap.length() - 1 && EventLogger.getKeyAction(keyCode, event) == 26) {
                    if (buttonsNavigable) {
                        mListener.groupListFocused = false
                        TvButtonLayout.requestInitialFocus(mListener.buttonLayout)
                        mListener.focusSection = TvPcListener.FocusSection.BUTTONS
                    } else {
                        holder.itemView.requestFocus()
                    }
                    return@setOnKeyListener true
                }
                // Unhandled keys fall through to the default focus search, which follows the ids
                // set in setNextFocusIds.
                return@setOnKeyListener false
            }

            setNextFocusIds(holder)
        } catch (e: JSONException) {
            OTLogger.c("OneTrust", "TV PC: error in rendering groups " + e.message)
        } catch (e: StringIndexOutOfBoundsException) {
            OTLogger.c("OneTrust", "TV PC: error in rendering groups due to corrupted data,  $e")
        }
    }

    /**
     * Edge rows get explicit focus targets: the last row points down to the bridge view, and the
     * first row points up to the back button or the title. Other rows are reset to NO_ID, so a
     * recycled row does not keep an edge target. The right target is set only when the OT
     * accessibility check passes.
     */
    private fun setNextFocusIds(holder: GroupViewHolder) {
        if (AccessibilityHelper.isOtAccessibilityEnabled(context)) {
            FocusHelper.setNextFocusRight(
                holder.itemView,
                R.id.accessibility_focus_bridge_right
            )
        }
        if (holder.adapterPosition == groupMap.length() - 1) {
            holder.itemView.nextFocusDownId = R.id.accessibility_focus_bridge_down
        } else {
            holder.itemView.nextFocusDownId = View.NO_ID
        }
        if (holder.adapterPosition == 0) {
            if (hasBackButton) {
                holder.itemView.nextFocusUpId = R.id.ot_pc_tv_back
            } else {
                holder.itemView.nextFocusUpId = R.id.ot_tv_pc_navigation_layer_title
            }
        } else {
            holder.itemView.nextFocusUpId = View.NO_ID
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Get the position of the view that was attached
        val position = (holder as GroupViewHolder).adapterPosition
        // Check if this position should have focus and if so, request it
        if (position == focusedPosition) {
            // This restores focus after rows are rebound. For example, after
            // setFocusedPosition(3), row 3 requests focus as soon as it is attached.
            holder.itemView.requestFocus()
        }
    }

    private fun scrollToGroup(holder: GroupViewHolder, position: Int, group: JSONObject) {
        // When an accessibility manager is enabled, the scroll is posted to run later and is
        // skipped for position -1 or a detached view. Without one, the listener is told about the
        // focused group at once and no scroll happens.
        if (AccessibilityHelper.getEnabledAccessibilityManager(context) != null) {
            if (position != -1) {
                holder.itemView.post {
                    if (holder.itemView.isAttachedToWindow) {
                        // Attempt to scroll to the position
                        smoothScrollTo(holder, holder.itemView.parent, position, group)
                    }
                }
            }
        } else {
            mListener.onGroupFocused(group, position)
        }
    }

    private fun smoothScrollTo(
        holder: GroupViewHolder,
        parent: ViewParent?,
        position: Int,
        group: JSONObject
    ) {
        if (parent is RecyclerView) {
            parent.smoothScrollToPosition(position)
            // Starts the smooth scroll, then notifies the listener 50 ms later. When the parent is
            // not a RecyclerView, the listener is notified directly with no scroll.
            holder.itemView.postDelayed({ mListener.onGroupFocused(group, position) }, 50)
        } else {
            mListener.onGroupFocused(group, position)
        }
    }
}
