/*
 * Shows a bottom sheet with a title and one inflated row per detail tuple. Each row's label is
 * resolved from the tuple's key as a resource name, and its value is shown only when it is a
 * number.
 */
package com.ixlalia.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlalia.databinding.DialogRankingDetailsBinding
import com.ixlalia.databinding.ItemRankingDetailsBottomSheetBinding
import com.ixlalia.model.stats.Contestant
import com.ixlalia.ui.view.util.resolveTextViaResourceName
import com.ixlalia.util.localize
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RankingDetailsDialog(
        private val playerName: String,
        private val details: List<Contestant.DetailsTuple>,
) : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; requireBinding throws if it is read before that.
     */
    private var binding: DialogRankingDetailsBinding? = null
    private val requireBinding: DialogRankingDetailsBinding
        get() = requireNotNull(binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRankingDetailsBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.tvRankingDetailsTitle.text = playerName

        for (detail in details) {
            // The row is inflated against the container so its layout params fit, but it is not
            // attached here. It is added explicitly once its texts are set.
            val fundamentalBinding = ItemRankingDetailsBottomSheetBinding.inflate(layoutInflater, requireBinding.llRankingDetailsContainer, false)

            // A null key is passed on as an empty name.
            fundamentalBinding.tvDetailTitle.resolveTextViaResourceName(detail.key ?: "")
            // Numbers are formatted through localize; any other value, including null, leaves the
            // row's value blank.
            fundamentalBinding.tvDetailValue.text = when (val raw = detail.value) {
                is Number -> raw.localize()
                else -> ""
            }

            requireBinding.llRankingDetailsContainer.addView(fundamentalBinding.root)
        }
    }
}
