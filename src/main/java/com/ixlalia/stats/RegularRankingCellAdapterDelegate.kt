/*
 * Lets a delegate-based list adapter show regular ranking cells. It claims only items of that
 * subtype, inflates a fresh row binding for each new holder, and leaves binding the row to the
 * holder.
 */
package com.ixlalia.stats

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixlalia.databinding.ItemRegularRankingBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class RegularRankingCellAdapterDelegate(context: Context, private val listener: RankingItemClickListener) :
    AbsListItemAdapterDelegate<RankingCell.RegularRankingCell, RankingCell, RegularRankingCellViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun isForViewType(item: RankingCell, items: MutableList<RankingCell>, position: Int): Boolean {
        return item is RankingCell.RegularRankingCell
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
     */
    override fun onBindViewHolder(
        item: RankingCell.RegularRankingCell,
        holder: RegularRankingCellViewHolder,
        payloads: MutableList<Any>
    ) = holder.bind(item)

    override fun onCreateViewHolder(parent: ViewGroup): RegularRankingCellViewHolder {
        // The row is not attached to the parent here because the RecyclerView adds it itself. The
        // one listener is shared by every holder this delegate creates.
        return RegularRankingCellViewHolder(ItemRegularRankingBinding.inflate(inflater, parent, false), listener)
    }
}
