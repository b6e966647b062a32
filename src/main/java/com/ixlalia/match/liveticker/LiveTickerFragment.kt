/*
 * Builds the liveticker tab's view in code, a RecyclerView inside a NestedScrollView handed to
 * embedLayout, and fills it from the match center's view state. Data flows from MatchViewModel's
 * observableViewState through entriesOf, which sorts the match events by date, newest first, and
 * wraps each one in a MatchEventCell, into the adapter. The adapter is created with the fragment
 * and outlives its views, so onDestroyView detaches it and drops the list reference. Screen
 * tracking runs the tracking use case in the view lifecycle scope with the four ids held by the
 * shared view model.
 */
package com.ixlalia.match.liveticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ixlalia.DFLFragment
import com.ixlalia.DFLTrackingManager
import com.ixlalia.firebase.responsemodel.match.MatchEventsItemDecoration
import com.ixlalia.match.MatchEventAdapter
import com.ixlalia.match.MatchEventsCell
import com.ixlalia.match.MatchViewModel
import com.ixlalia.model.match.Match
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The liveticker tab of the match center: the live blog entries of the match (goals, cards,
 * substitutions), newest first. It follows the match of the match center's [MatchViewModel], so
 * the list changes as the Realtime Database entry of the match does.
 */
class LiveTickerFragment : DFLFragment() {

    /**
     * Scoped to the parent fragment, so this tab shares one MatchViewModel instance with the match
     * center and its other tabs instead of loading the match again.
     */
    private val matchViewModel by viewModels<MatchViewModel>({ requireParentFragment() })
    private val trackLivetickerScreenUseCase: TrackLivetickerScreenUseCase by inject()

    private val entriesAdapter = MatchEventAdapter()
    private var entriesView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = entriesAdapter
            // Nested scrolling is off so that the enclosing NestedScrollView does all the
            // scrolling, and the list's WRAP_CONTENT height lets the scroll view measure every
            // row.
            isNestedScrollingEnabled = false
            addItemDecoration(MatchEventsItemDecoration(context))
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        entriesView = list
        // a NestedScrollView, so that scrolling the tab collapses and expands the match center header
        val content = NestedScrollView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(list)
        }
        // The ViewBinding lambda only returns the scroll view as its root, so embedLayout can take
        // a view tree built in code instead of an inflated binding.
        return embedLayout(ViewBinding { content }, inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpWithViewStateProvider(matchViewModel)
        // A view state without a match leaves the list as it was, and each update with a match
        // resubmits the whole sorted list.
        matchViewModel.observableViewState.observe(viewLifecycleOwner) { viewState ->
            viewState.match?.let { entriesAdapter.submitList(entriesOf(it)) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment and the RecyclerView registers itself on it,
        // so detaching it here lets the destroyed view be released.
        entriesView?.adapter = null
        entriesView = null
    }

    override fun trackScreen(trackingManager: DFLTrackingManager) {
        // Read before the coroutine starts, so the suspended call uses the activity the fragment
        // had when tracking began.
        val activity = requireActivity()
        // Launched in the view lifecycle scope, so tracking is cancelled if the view is destroyed
        // before the match has been fetched.
        viewLifecycleOwner.lifecycleScope.launch {
            trackLivetickerScreenUseCase.execute(
                activity,
                matchViewModel.competitionId,
                matchViewModel.seasonId,
                matchViewModel.matchDayId,
                matchViewModel.matchId,
            )
        }
    }

    /**
     * entriesOf lives in the companion so it needs no fragment instance; with an event at time t1
     * and a later one at t2, the t2 entry comes first.
     */
    companion object {
        /** The entries of the match's live blog, newest first. */
        fun entriesOf(match: Match): List<MatchEventsCell> =
            match.events
                .sortedByDescending { it.date }
                .map { MatchEventsCell.MatchEventCell(it) }
    }
}
