/*
 * Handles leading ranking cells for a delegate-based list adapter. It claims LeadingRankingCell
 * items, inflates their layout into a view holder that keeps the click listener, and on each bind
 * passes the tracking manager and screen name along with the item.
 */
package com.ixlalia.stats

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixlalia.DFLTrackingManager
import com.ixlalia.databinding.ItemLeadingRankingBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class LeadingRankingCellAdapterDelegate(
    context: Context,
    private val listener: RankingItemClickListener,
    private val trackingManager: DFLTrackingManager,
    private val screenName: String
) : AbsListItemAdapterDelegate<RankingCell.LeadingRankingCell, RankingCell, LeadingRankingCellViewHolder>() {

    /**
     * Created once from the constructor context and reused for every inflation.
     */
    private val layoutInflater = LayoutInflater.from(context)

    override fun isForViewType(item: RankingCell, items: MutableList<RankingCell>, position: Int): Boolean {
        return item is RankingCell.LeadingRankingCell
    }

    override fun onBindViewHolder(
        item: RankingCell.LeadingRankingCell,
        holder: LeadingRankingCellViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so a partial update rebinds the whole cell.
        holder.bind(item, trackingManager, screenName)
    }

    override fun onCreateViewHolder(parent: ViewGroup): LeadingRankingCellViewHolder {
        val binding = ItemLeadingRankingBinding.inflate(layoutInflater, parent, false)
        return LeadingRankingCellViewHolder(binding, listener)
    }
}
