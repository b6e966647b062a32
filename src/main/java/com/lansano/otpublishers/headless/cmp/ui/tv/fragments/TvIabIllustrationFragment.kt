/*
 * Lists the strings of the "iabIllustrations" array of groupDetails through TvListSheet inside a
 * frame created in onCreateView. refresh can be called again after groupDetails changes to redraw;
 * before the view exists it does nothing.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData
import org.json.JSONObject

/** The TV screen of a purpose's IAB illustrations (example texts of "iabIllustrations"). */
class TvIabIllustrationFragment : BottomSheetDialogFragment() {

    var pcData: PCData? = null
    var groupDetails: JSONObject? = null

    private var content: ViewGroup? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = android.widget.FrameLayout(requireContext())
        content = frame
        refresh()
        return frame
    }

    /** Shows the illustrations of the current [groupDetails]. */
    fun refresh() {
        val frame = content ?: return
        val illustrations = groupDetails?.optJSONArray("iabIllustrations")
        // A missing array gives zero rows; the !! runs only when the length is above 0, so
        // illustrations is not null there.
        val rows = (0 until (illustrations?.length() ?: 0)).map { illustrations!!.optString(it) }
        // Earlier rows are cleared so refreshing replaces the list instead of adding to it.
        frame.removeAllViews()
        frame.addView(
            TvListSheet.build(
                frame.context,
                pcData?.illustrationsTitleText ?: groupDetails?.optString("groupName"),
                rows,
                pcData?.pcUIProperty?.summaryDescription?.textColor,
                pcData?.pcUIProperty?.backgroundColor
            )
        )
    }
}
