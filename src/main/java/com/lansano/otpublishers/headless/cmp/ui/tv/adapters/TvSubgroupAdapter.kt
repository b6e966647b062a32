/*
 * Binds each child group of a TV preference-center group to a row with its name and a consent
 * checkbox. The box starts from the SDK's stored consent. A tick writes consent back and notifies
 * the listener. Remote keys become toggle, back or pass-on actions.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.Helper.TvUiUtils
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData
import org.json.JSONArray

/**
 * The subgroups of a TV preference-center group: each with its consent checkbox. A change is saved to the
 * SDK (to be confirmed later) and reported to [listener] (change type 1: consent).
 */
class TvSubgroupAdapter(
    val children: JSONArray,
    private val context: Context,
    private val sdk: OTPublishersHeadlessSDK,
    private val listener: SubgroupAdapterListener,
    private val pcData: PCData,
    private val confirmButtonId: Int,
    private val isTvLayout: Boolean
) : RecyclerView.Adapter<TvSubgroupAdapter.SubgroupHolder>() {

    interface SubgroupAdapterListener {
        fun onSubgroupAction(action: Int)

        fun onSubgroupChanged(changeType: Int, consent: Boolean, legitInterest: Boolean)

        fun onSubgroupBack()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubgroupHolder =
        SubgroupHolder(LayoutInflater.from(parent.context).inflate(R.layout.ot_tv_purpose_filter_item, parent, false))

    override fun getItemCount(): Int = children.length()

    override fun onBindViewHolder(holder: SubgroupHolder, position: Int) {
        val child = children.optJSONObject(position) ?: return
        val groupId = child.optString("groupId")
        holder.name.text = child.optString("groupName")
        pcData.pcUIProperty.summaryDescription.textColor?.takeIf { it.isNotEmpty() }?.let {
            holder.name.setTextColor(Color.parseColor(TvUiUtils.resolveColor(it)))
        }
        // The listener is cleared before isChecked is set, so binding a recycled row doesn't fire
        // the previous row's listener and save a consent nobody changed.
        holder.checkBox.setOnCheckedChangeListener(null)
        // Only a stored value of 1 counts as consent; any other value leaves the box unticked.
        holder.checkBox.isChecked = sdk.getPurposeConsentLocal(groupId) == 1
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            sdk.updatePurposeConsent(groupId, isChecked)
            // Change type 1 marks a consent change; the legitimate-interest flag is read back from
            // the SDK, not changed here.
            listener.onSubgroupChanged(1, isChecked, sdk.getPurposeLegitInterestLocal(groupId) == 1)
        }
        holder.itemView.setOnKeyListener { _: View, keyCode: Int, event: KeyEvent ->
            when (TvUiUtils.getKeyAction(keyCode, event)) {
                21 -> {
                    // Toggling the box runs the change listener above, so this key also saves the
                    // consent.
                    holder.checkBox.toggle()
                    true
                }
                23 -> {
                    listener.onSubgroupBack()
                    true
                }
                // Actions 22 and 24 are passed on to the listener unchanged, and any other action
                // returns false, which leaves the key to default handling.
                22, 24 -> {
                    listener.onSubgroupAction(TvUiUtils.getKeyAction(keyCode, event))
                    true
                }
                else -> false
            }
        }
        // On the last row, down focus stays on the row itself in the TV layout or when there is no
        // confirm button id; otherwise it moves to the confirm button.
        if (position == children.length() - 1) {
            holder.itemView.nextFocusDownId = if (isTvLayout || confirmButtonId == View.NO_ID) holder.itemView.id else confirmButtonId
        }
    }

    class SubgroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox: CheckBox = itemView.findViewById(R.id.ot_tv_filter_item_cb)
        val name: TextView = itemView.findViewById(R.id.ot_tv_filter_item_text)
    }
}
