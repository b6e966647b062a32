/*
 * Shows tappable filter views for positional trends in two groups, ball possession and time, and
 * reports the chosen pair to a listener. In init every direct child gets a click handler, and a
 * click stores the child's id under its group key, maps both selected ids to a PositionalTrend and
 * invokes onTrendSelected. A click does not change alpha; unselected children are dimmed again
 * only through updateTrendSelection.
 */
package com.ixlalia.viewcomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.ixlalia.databinding.ViewPositionalTrendsBinding
import com.ixlalia.match.lineup.PositionalTrend
import com.ixlalia.match.lineup.PositionalTrendsState
import com.ixlalia.ui.R
import com.lokalise.sdk.LokaliseResources

@StabilityInferred(parameters = 0)
class PositionalTrendsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    companion object {
        const val BALL_POSSESSION_FILTER_KEY = "ballPossessionFilter"
        const val TIME_FILTER_KEY = "timeFilter"
    }

    /**
     * Inflated with this view as parent, so the init block can iterate the inflated views as
     * children; it must stay declared before init.
     */
    private val binding = ViewPositionalTrendsBinding.inflate(LayoutInflater.from(context), this)

    private val resources = LokaliseResources(context)

    /**
     * Read once at construction and later used as a format string that takes the minute of play.
     */
    private val liveTimeFormat = resources.getString(R.string.lineup_average_position_timescope_entireGameWhileLive)

    /**
     * Holds one selected view id per group key; the defaults are accumulated possession over the
     * entire play time, which getActiveScope maps to MATCH_SCOPE.
     */
    private var selectedFilters: MutableMap<String, Int> = mutableMapOf(
        BALL_POSSESSION_FILTER_KEY to com.ixlalia.R.id.accumulated,
        TIME_FILTER_KEY to com.ixlalia.R.id.entirePlayTime
    )

    /**
     * Receives the filter map itself, not a copy, so later clicks mutate the map the listener was
     * given.
     */
    var onTrendSelected: ((Pair<PositionalTrend, Map<String, Int>>) -> Unit)? = null

    init {
        children.forEach { view ->
            updateChildAlpha(view)
            view.setOnClickListener { handleChildClick(it) }
        }
    }

    /**
     * A child whose id is not one of the five filter ids throws when clicked, including any
     * non-filter view placed in the layout.
     */
    private fun handleChildClick(view: View) {
        when (view.id) {
            com.ixlalia.R.id.accumulated,
            com.ixlalia.R.id.withBall,
            com.ixlalia.R.id.withoutBall -> selectedFilters[BALL_POSSESSION_FILTER_KEY] = view.id
            com.ixlalia.R.id.entirePlayTime,
            com.ixlalia.R.id.last10Minutes -> selectedFilters[TIME_FILTER_KEY] = view.id
            else -> error("Unexpected view detected")
        }

        onTrendSelected?.invoke(getActiveScope() to selectedFilters)
    }

    private fun updateChildAlpha(child: View) {
        // Ids are compared against the map's values only, so a selected child is opaque whatever
        // its group key.
        child.alpha = if (child.id in selectedFilters.values) 1f else 0.5f
    }

    /**
     * Checks the six possession and time pairs in turn; for example, withBall plus last10Minutes
     * yields WITH_BALL_LAST_10_MINUTES, and a map missing either group's id throws.
     */
    private fun getActiveScope(): PositionalTrend {
        return when {
            com.ixlalia.R.id.accumulated in selectedFilters.values && com.ixlalia.R.id.entirePlayTime in selectedFilters.values -> PositionalTrend.MATCH_SCOPE
            com.ixlalia.R.id.accumulated in selectedFilters.values && com.ixlalia.R.id.last10Minutes in selectedFilters.values -> PositionalTrend.LAST_10_MINUTES
            com.ixlalia.R.id.withBall in selectedFilters.values && com.ixlalia.R.id.entirePlayTime in selectedFilters.values -> PositionalTrend.WITH_BALL
            com.ixlalia.R.id.withBall in selectedFilters.values && com.ixlalia.R.id.last10Minutes in selectedFilters.values -> PositionalTrend.WITH_BALL_LAST_10_MINUTES
            com.ixlalia.R.id.withoutBall in selectedFilters.values && com.ixlalia.R.id.entirePlayTime in selectedFilters.values -> PositionalTrend.WITHOUT_BALL
            com.ixlalia.R.id.withoutBall in selectedFilters.values && com.ixlalia.R.id.last10Minutes in selectedFilters.values -> PositionalTrend.WITHOUT_BALL_LAST_10_MINUTES
            else -> error("Positional trend could not be mapped")
        }
    }

    fun updateLayout(state: PositionalTrendsState) {
        // The label changes only when playTime is non-null, and inside apply minuteOfPlay is
        // called on playTime.
        state.playTime?.apply {
            binding.entirePlayTime.text = if (state.matchIsLive) {
                String.format(liveTimeFormat, minuteOfPlay())
            } else
                resources.getString(R.string.lineup_average_position_timescope_entireGame)
        }
        binding.last10Minutes.isVisible = state.last10MinutesVisible
    }

    fun updateTrendSelection(selection: MutableMap<String, Int>) {
        // Adopts the caller's map as is, so later clicks write into that map, then re-dims every
        // child to match it.
        selectedFilters = selection
        children.forEach { view ->
            updateChildAlpha(view)
        }
    }
}
