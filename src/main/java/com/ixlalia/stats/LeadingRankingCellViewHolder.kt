/*
 * Binds a LeadingRankingCell to the custom root view of ItemLeadingRankingBinding. It sets the
 * banner, info icon, title and subtitle, shows the player or club, and routes clicks to the
 * RankingItemClickListener. When the ranking is an AWS match fact, a banner click records two
 * tracking events on the given screen name.
 */
package com.ixlalia.stats

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.DFLTrackingManager
import com.ixlalia.awsMatchFactsLinkContext
import com.ixlalia.databinding.ItemLeadingRankingBinding

/**
 * The top row of the ranking details: the leading player or club with the ranking's title,
 * info icon (explanation sheet), details icon and AWS match-facts banner.
 */
class LeadingRankingCellViewHolder(
    private val binding: ItemLeadingRankingBinding,
    private val listener: RankingItemClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RankingCell.LeadingRankingCell, trackingManager: DFLTrackingManager, screenName: String) {
        val ranking = item.ranking
        with(binding.root) {
            showMatchFactsBanner = ranking.isAwsMatchFact
            showInfoIcon = ranking.requiresInfoBottomSheet
            onInfoIconClick = { listener.onInfoIconClick(ranking) }

            // The title and subtitle depend on both the cell's ranking type and its ranking
            // context.
            setTitle(ranking.getRankingTitle(item.rankingType, item.rankingContext), ranking.getRankingTitleArgument())
            setSubtitle(ranking.getRankingSubtitle(item.rankingType, item.rankingContext))

            when (item) {
                is RankingCell.LeadingRankingCell.LeadingPlayerRankingCell -> setPlayer(item.player, ranking)
                is RankingCell.LeadingRankingCell.LeadingClubRankingCell -> {
                    // Club cells widen the title before the club is set; player cells keep the
                    // default width.
                    expandTitleOverFullWidth()
                    setClub(item.club, ranking)
                }
            }

            // The details icon appears only when the ranking has details and a contestant exists.
            // The click handler checks for null again because the captured value is nullable.
            val contestant = item.contestant
            ivDetailIcon.visibility =
                if (ranking.hasRankingDetails && contestant != null) View.VISIBLE else View.GONE
            ivDetailIcon.setOnClickListener {
                if (contestant != null) listener.onDetailsIconClick(contestant.name, contestant.details)
            }

            // A click anywhere on the row reports the whole cell.
            setOnClickListener { listener.onRankingItemClick(item) }

            if (ranking.isAwsMatchFact) {
                // One click records both a banner event with the ranking's label and an outbound
                // click carrying the tapped URI.
                cvAwsMatchFactsBanner.onClick = { uri ->
                    trackingManager.trackAwsMatchFactsBannerClick(
                        screenName = screenName,
                        eventLabel = ranking.awsTrackingEventLabel,
                    )
                    trackingManager.trackOutboundClick(
                        screenName = screenName,
                        url = uri.toString(),
                        linkContext = awsMatchFactsLinkContext,
                    )
                }
            }
        }
    }
}
