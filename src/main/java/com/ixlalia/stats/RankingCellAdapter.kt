/*
 * Feeds RankingCell items to a RecyclerView through an AsyncListDiffer, so new lists are diffed
 * off the main thread before rows are updated. Each cell is drawn by one of two registered
 * delegates. One delegate also receives the tracking manager and screen name. The diff callback
 * matches cells by the object id of their player, club or contestant, and compares contents by
 * equality of that object.
 */
package com.ixlalia.stats

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.ixlalia.DFLTrackingManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class RankingCellAdapter(
        context: Context,
        listener: RankingItemClickListener,
        trackingManager: DFLTrackingManager,
        screenName: String
) : AsyncListDifferDelegationAdapter<RankingCell>(DIFF_CALLBACK) {
    /**
     * Both delegates must be registered before the first list arrives, because the delegates
     * manager chooses a delegate for each position from this set.
     */
    init {
        delegatesManager.apply {
            addDelegate(LeadingRankingCellAdapterDelegate(context, listener, trackingManager, screenName))
            addDelegate(RegularRankingCellAdapterDelegate(context, listener))
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RankingCell>() {
            override fun areItemsTheSame(oldItem: RankingCell, newItem: RankingCell): Boolean {
                // Cells match only when they are the same subtype and their wrapped objects share
                // an id. So a leading and a regular cell for the same player count as different
                // items and are replaced, not updated. Two cells whose wrapped object is null also
                // match, since null == null.
                return if (oldItem is RankingCell.LeadingRankingCell.LeadingPlayerRankingCell && newItem is RankingCell.LeadingRankingCell.LeadingPlayerRankingCell) {
                    oldItem.player?.dflDatalibraryObjectId == newItem.player?.dflDatalibraryObjectId
                } else if (oldItem is RankingCell.RegularRankingCell && newItem is RankingCell.RegularRankingCell) {
                    oldItem.contestant?.dflDatalibraryObjectId == newItem.contestant?.dflDatalibraryObjectId
                } else if (oldItem is RankingCell.LeadingRankingCell.LeadingClubRankingCell && newItem is RankingCell.LeadingRankingCell.LeadingClubRankingCell) {
                    oldItem.club?.dflDatalibraryObjectId == newItem.club?.dflDatalibraryObjectId
                } else {
                    // Cells of different subtypes never match.
                    false
                }
            }

            // This is only consulted for pairs that areItemsTheSame accepted; any change to the
            // wrapped object, as judged by its equals, rebinds the row.
            override fun areContentsTheSame(oldItem: RankingCell, newItem: RankingCell): Boolean {
                return if (oldItem is RankingCell.LeadingRankingCell.LeadingPlayerRankingCell && newItem is RankingCell.LeadingRankingCell.LeadingPlayerRankingCell) {
                    oldItem.player == newItem.player
                } else if (oldItem is RankingCell.RegularRankingCell && newItem is RankingCell.RegularRankingCell) {
                    oldItem.contestant == newItem.contestant
                } else if (oldItem is RankingCell.LeadingRankingCell.LeadingClubRankingCell && newItem is RankingCell.LeadingRankingCell.LeadingClubRankingCell) {
                    oldItem.club == newItem.club
                } else {
                    false
                }
            }
        }
    }
}
