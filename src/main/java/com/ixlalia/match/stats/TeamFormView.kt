/*
 * Shows a club's recent results as a compact row that can be tapped to swap in a detailed,
 * clickable list. setUpFormViews() fills both lists and enables the tap only when there are
 * matches. Each tap then flips the expanded flag and animates the change in visibility.
 */
package com.ixlalia.match.stats

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.transition.TransitionManager
import com.ixlalia.databinding.ViewTeamFormBinding
import com.ixlalia.model.stats.PreMatchDayResult
import com.ixlalia.ui.R
import com.ixlalia.ui.view.DFLDividerItemDecoration
import com.ixlalia.ui.view.util.setImageUrl
import java.lang.ref.WeakReference

class TeamFormView : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    val binding: ViewTeamFormBinding = ViewTeamFormBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The binding is declared above this block, so it is already initialized when the click
     * listener is attached.
     */
    init {
        binding.llTeamFormContainer.setOnClickListener { v -> toggleDetailedResults(this, v) }
    }

    private var expanded: Boolean = false
    /**
     * Pending transitions are ended before a new one begins, so quick repeated taps don't stack
     * animations. When expanded, the compact row becomes INVISIBLE instead of GONE, so it keeps
     * its space.
     */
    private fun toggleDetailedResults(teamFormView: TeamFormView, v: View) {
        if (teamFormView.expanded) {
            TransitionManager.endTransitions(teamFormView.binding.rvDetailedResults)
            TransitionManager.beginDelayedTransition(teamFormView.binding.rvDetailedResults)
            teamFormView.expanded = false
            teamFormView.binding.rvDetailedResults.visibility = View.GONE
            teamFormView.binding.rvResults.visibility = View.VISIBLE
            teamFormView.binding.ivExpand.setImageResource(R.drawable.ic_attr_color_arrow_simple_down_enabled)
        } else {
            TransitionManager.endTransitions(teamFormView.binding.rvDetailedResults)
            TransitionManager.beginDelayedTransition(teamFormView.binding.rvDetailedResults)
            teamFormView.expanded = true
            teamFormView.binding.rvDetailedResults.visibility = View.VISIBLE
            teamFormView.binding.rvResults.visibility = View.INVISIBLE
            teamFormView.binding.ivExpand.setImageResource(R.drawable.ic_attr_color_arrow_simple_up_enabled)
        }
    }

    fun setUpFormViews(
        clubId: String,
        clubName: String,
        clubLogoUrl: String,
        matches: List<PreMatchDayResult>,
        listener: TeamFormMatchListener
    ) {
        // If the divider drawable can't be loaded, the method returns before setting anything,
        // which leaves the view empty.
        val divider: Drawable = AppCompatResources.getDrawable(context, R.drawable.divider_attr_color_dark) ?: return
        binding.tvClubName.text = clubName
        binding.ivClubLogo.setImageUrl(clubLogoUrl)
        // Every call adds one more divider decoration, so calling this repeatedly on the same view
        // stacks the dividers.
        binding.rvDetailedResults.addItemDecoration(DFLDividerItemDecoration(divider))

        binding.rvResults.adapter = MatchesResultsAdapter(matches.map { it.result })
        // The adapter holds the listener only through a weak reference, so the caller must keep
        // its own reference to the listener for clicks to be delivered.
        binding.rvDetailedResults.adapter = MatchesDetailedResultsAdapter(
            clubId,
            matches,
            WeakReference(listener)
        )

        // With no matches the container is disabled, so the detailed list can't be expanded, and
        // the arrow shows the disabled icon.
        if (matches.isEmpty()) {
            binding.ivExpand.setImageResource(R.drawable.ic_attr_color_arrow_simple_down_disabled)
            binding.llTeamFormContainer.isEnabled = false
        } else {
            binding.ivExpand.setImageResource(R.drawable.ic_attr_color_arrow_simple_down_enabled)
            binding.llTeamFormContainer.isEnabled = true
        }
    }
}
