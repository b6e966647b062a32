/*
 * Shows one regular ranking row and routes its clicks to the ranking listener. The holder
 * registers itself once as the click listener for both the row and the detail icon. bind() then
 * swaps in per-item actions, and onClick picks one of them by view id. The detail action stays a
 * no-op, and the icon stays hidden, when the ranking has no details.
 */
package com.ixlalia.stats

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.R
import com.ixlalia.databinding.ItemRegularRankingBinding
import java.util.Locale

class RegularRankingCellViewHolder(
    private val binding: ItemRegularRankingBinding,
    private val listener: RankingItemClickListener
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    // Both actions do nothing until bind() assigns them
    private var contestantClickAction: () -> Unit = Companion::noOpContestantClick
    private var detailsClickAction: () -> Unit = Companion::noOpDetailsClick

    init {
        binding.root.setOnClickListener(this)
        binding.root.ivDetailIcon.setOnClickListener(this)
    }

    fun bind(item: RankingCell.RegularRankingCell) {
        val ranking = item.ranking

        binding.root.apply {
            if (ranking.hasRankingDetails) {
                ivDetailIcon.isVisible = true
                // The closure captures this item, so a recycled holder always reports the item it
                // was most recently bound to.
                detailsClickAction = {
                    onDetailsIconClick(this@RegularRankingCellViewHolder, item)
                }
            } else {
                ivDetailIcon.isVisible = false
                detailsClickAction = Companion::noOpDetailsClick
            }
            setContestant(item.contestant, item.ranking, Locale.getDefault())
            showRanking(item.showRanking)
            contestantClickAction = { onRowClick(this@RegularRankingCellViewHolder, item) }
        }
    }

    /**
     * A null view or any id other than the row and the icon does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_regular_contestant -> contestantClickAction.invoke()
            R.id.iv_details_icon -> detailsClickAction.invoke()
        }
    }

    companion object {
        private fun onRowClick(holder: RegularRankingCellViewHolder, cell: RankingCell.RegularRankingCell) {
            holder.listener.onRankingItemClick(cell)
        }

        private fun onDetailsIconClick(holder: RegularRankingCellViewHolder, cell: RankingCell.RegularRankingCell) {
            // A missing contestant is reported as an empty name with an empty details list.
            holder.listener.onDetailsIconClick(cell.contestant?.name ?: "", cell.contestant?.details ?: emptyList())
        }

        private fun noOpContestantClick() = Unit
        private fun noOpDetailsClick() = Unit
    }
}
