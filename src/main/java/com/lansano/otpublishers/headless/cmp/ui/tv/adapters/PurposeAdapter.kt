/*
 * Shows a JSON array of purpose objects as TV list rows, each displaying the purpose's name in a
 * parsed text color. Binding reads the object at the holder's adapter position and sets the text.
 * Only when OT accessibility is enabled does it then set focus targets: either the row's own id or
 * a confirm button id, a shared focus redirector, and down and forward focus for the last row.
 * Rendering errors are logged rather than thrown.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.Helper.EventLogger
import com.lansano.otpublishers.headless.UI.Helper.FocusHelper
import com.lansano.otpublishers.headless.accessibility.AccessibilityHelper
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout
import org.json.JSONArray

class PurposeAdapter(
    val jsonArray: JSONArray,
    val textColor: String,
    val context: Context,
    val confirmButtonId: Int,
    val useItemIdForFocus: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PurposeViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ot_tv_vendor_details_purpose_item, parent, false)
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        renderItem(holder as PurposeViewHolder)
    }

    override fun getItemCount(): Int = jsonArray.length()

    fun renderItem(holder: PurposeViewHolder) {
        // Marking holders non-recyclable keeps each bound row, with its focus settings, from being
        // reused for another position.
        holder.setIsRecyclable(false)

        try {
            // A missing or wrong-typed entry makes getJSONObject or getString throw, and an
            // unparseable color makes parseColor throw; any of these skips the rest of the row,
            // including focus setup, and is only logged.
            val purpose = jsonArray.getJSONObject(holder.adapterPosition)

            holder.text.text = purpose.getString("name")
            holder.text.setTextColor(Color.parseColor(textColor))
            EventLogger.applyColor(holder.text, textColor)

            configureFocus(holder)
        } catch (e: Exception) {
            OTLogger.logError(
                "OneTrust",
                "error while rendering purpose items in Vendor detail screen " + e.message
            )
        }
    }

    /**
     * Set custom focus hierarchy for the items in this recyclerview when accessibility is enabled
     */
    fun configureFocus(purposeHolder: PurposeViewHolder) {
        if (!AccessibilityHelper.isOtAccessibilityEnabled(context)) {
            return
        }
        if (useItemIdForFocus) {
            purposeHolder.itemView.let {
                FocusHelper.setFocusTarget(
                    it,
                    purposeHolder.itemView.id
                )
            }
        } else {
            purposeHolder.itemView.let {
                FocusHelper.setFocusTarget(
                    it,
                    if (this.confirmButtonId == -1) R.id.tv_btn_vl_confirm else this.confirmButtonId
                )
            }
        }

        // Add redirect functionality to the focus-redirector if accessibility is enabled
        purposeHolder.itemView.let {
            FocusHelper.setFocusRedirector(it, R.id.vl_focus_redirector)
        }

        // Only the last row changes its down focus; with 3 purposes that is position 2. In item-id
        // mode it goes to the first TV button, or to the default confirm id when that returns -1;
        // otherwise it stays on the row itself.
        if (purposeHolder.adapterPosition == jsonArray.length() - 1) {
            if (useItemIdForFocus) {
                TvButtonLayout.getFirstButtonId().let {
                    purposeHolder.itemView.nextFocusDownId =
                        if (it == -1) R.id.tv_btn_confirm else it
                }
            } else {
                purposeHolder.itemView.nextFocusDownId = purposeHolder.itemView.id
            }
            // Forward focus on the last row points back at the row itself.
            purposeHolder.itemView.nextFocusForwardId = purposeHolder.itemView.id
        }
    }

    class PurposeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.tv_vd_purpose_item)
    }
}
