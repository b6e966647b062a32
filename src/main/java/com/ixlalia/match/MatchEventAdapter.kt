/*
 * A ListAdapter that diffs the MatchEventsCell lists handed to it and maps each cell kind to its
 * own view type and view holder. Event rows show the minute and put the icon and player text on
 * either the home or the away side. The halftime divider binds nothing, and the footer shows
 * referee and stadium, picking the stadium icon by night mode. The companion supplies the icon and
 * player text for each event subclass.
 */
package com.ixlalia.match

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.ItemHalftimeDividerBinding
import com.ixlalia.databinding.ItemMatchEventBinding
import com.ixlalia.databinding.ItemMatchEventsFooterBinding
import com.ixlalia.model.match.MatchEvent
import com.ixlalia.model.match.TeamType
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.isNightModeOn
import com.ixlalia.ui.view.util.setImageUrl

/**
 * The match events of the match center header: one row per event (icon and player on the side of
 * the team), a divider at half time and a footer with referee and stadium.
 */
class MatchEventAdapter : ListAdapter<MatchEventsCell, RecyclerView.ViewHolder>(MatchEventsCellDiff) {

    /**
     * The when covers the sealed cells without else; the halftime divider is a single object, so
     * it is matched by equality rather than by type.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MatchEventsCell.MatchEventCell -> VIEW_TYPE_EVENT
        MatchEventsCell.HalftimeDividerCell -> VIEW_TYPE_HALFTIME
        is MatchEventsCell.MatchEventsFooterCell -> VIEW_TYPE_FOOTER
    }

    /**
     * Any view type other than event or halftime falls through to the footer holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_EVENT -> EventViewHolder(ItemMatchEventBinding.inflate(inflater, parent, false))
            VIEW_TYPE_HALFTIME -> HalftimeViewHolder(ItemHalftimeDividerBinding.inflate(inflater, parent, false))
            else -> FooterViewHolder(ItemMatchEventsFooterBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The casts hold because getItemViewType and onCreateViewHolder map each cell kind to the same
     * holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val cell = getItem(position)) {
            is MatchEventsCell.MatchEventCell -> (holder as EventViewHolder).bind(cell.matchEvent)
            is MatchEventsCell.MatchEventsFooterCell -> (holder as FooterViewHolder).bind(cell)
            MatchEventsCell.HalftimeDividerCell -> Unit
        }
    }

    class EventViewHolder(private val binding: ItemMatchEventBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(event: MatchEvent) {
            // Both sides are set on every bind because holders are recycled. A holder that last
            // showed a home goal and now shows an away card hides the home icon and clears the
            // home name.
            val isHome = event.team == TeamType.HOME
            with(binding) {
                tvMinuteOfPlay.text = event.playTime.minuteOfPlay()
                ivEventHomeIcon.isVisible = isHome
                ivEventAwayIcon.isVisible = !isHome
                (if (isHome) ivEventHomeIcon else ivEventAwayIcon).setImageResource(iconOf(event))
                tvPlayerNameHome.text = if (isHome) playerOf(event) else ""
                tvPlayerNameAway.text = if (isHome) "" else playerOf(event)
            }
        }
    }

    class HalftimeViewHolder(binding: ItemHalftimeDividerBinding) : RecyclerView.ViewHolder(binding.root)

    class FooterViewHolder(private val binding: ItemMatchEventsFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(cell: MatchEventsCell.MatchEventsFooterCell) {
            with(binding) {
                val context = root.context
                tvReferee.text = cell.refereeName.orEmpty()
                // Referee text and whistle go together: with no referee both are hidden, while a
                // missing stadium name only shows as empty text.
                tvReferee.isVisible = cell.refereeName != null
                ivWhistleIcon.isVisible = cell.refereeName != null
                tvStadiumName.text = cell.stadiumName.orEmpty()
                // In night mode the white icon URL is used, otherwise the black one.
                ivStadiumIcon.setImageUrl(if (context.isNightModeOn()) cell.stadiumIconUrlWhite else cell.stadiumIconUrlBlack)
                // The divider needs both names, so a footer with only a stadium name shows no
                // divider.
                vDivider.visibility = if (cell.refereeName != null && cell.stadiumName != null) View.VISIBLE else View.GONE
            }
        }
    }

    private object MatchEventsCellDiff : DiffUtil.ItemCallback<MatchEventsCell>() {
        override fun areItemsTheSame(oldItem: MatchEventsCell, newItem: MatchEventsCell): Boolean =
            if (oldItem is MatchEventsCell.MatchEventCell && newItem is MatchEventsCell.MatchEventCell) {
                // Event cells are the same item when date and event subclass match. A goal and a
                // card with the same date therefore stay separate items, while two goals with the
                // same date count as one item whose contents then differ.
                oldItem.matchEvent.date == newItem.matchEvent.date && oldItem.matchEvent.javaClass == newItem.matchEvent.javaClass
            } else {
                // Any other pair is the same item when both have the same class, so the one
                // divider and the one footer are updated in place.
                oldItem.javaClass == newItem.javaClass
            }

        /**
         * Data class equality for event and footer cells, identity for the divider object.
         */
        override fun areContentsTheSame(oldItem: MatchEventsCell, newItem: MatchEventsCell): Boolean = oldItem == newItem
    }

    companion object {
        private const val VIEW_TYPE_EVENT = 0
        private const val VIEW_TYPE_HALFTIME = 1
        private const val VIEW_TYPE_FOOTER = 2

        /**
         * One drawable per event subclass. The when has no else, so a new MatchEvent subclass has
         * to be added here and in playerOf.
         */
        @DrawableRes
        fun iconOf(event: MatchEvent): Int = when (event) {
            is MatchEvent.GoalEvent -> R.drawable.ic_goal_icon
            is MatchEvent.OwnGoalEvent -> R.drawable.ic_goal_owngoal_icon
            is MatchEvent.YellowCardEvent -> R.drawable.ic_yellow_card_icon
            is MatchEvent.YellowRedCardEvent -> R.drawable.ic_yellow_red_card_icon
            is MatchEvent.RedCardEvent -> R.drawable.ic_red_card_icon
            is MatchEvent.SubstitutionEvent -> R.drawable.ic_substitution_inout_icon
        }

        /**
         * For a substitution, the players coming in and going out are joined in that order, so in
         * [A] and out [B] gives "A / B".
         */
        fun playerOf(event: MatchEvent): String = when (event) {
            is MatchEvent.GoalEvent -> event.playerName
            is MatchEvent.OwnGoalEvent -> event.playerName
            is MatchEvent.YellowCardEvent -> event.playerName
            is MatchEvent.YellowRedCardEvent -> event.playerName
            is MatchEvent.RedCardEvent -> event.playerName
            is MatchEvent.SubstitutionEvent -> (event.substituteIn + event.substituteOut).joinToString(" / ")
        }
    }
}
