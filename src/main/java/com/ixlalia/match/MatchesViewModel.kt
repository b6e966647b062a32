/*
 * Turns the stored current competition into match cell lists for the screen and publishes them as
 * LiveData. The init chain reacts to each competition change by building a list of competition ids
 * from the main model. It then combines the subscribed match ids with the loaded matches, converts
 * each result into cells with buildMatchCells, and passes it to updateViewState. viewState is the
 * single current state: every update copies it, and observers are only notified when it changes.
 * toggleFilteredMatches flips between all matches and the user's chosen ones.
 */
package com.ixlalia.match

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.ixlalia.DFLApplication
import com.ixlalia.DFLFragment
import com.ixlalia.EPGService
import com.ixlalia.MainViewModel
import com.ixlalia.Result
import com.ixlalia.State
import com.ixlalia.ViewStateProvider
import com.ixlalia.model.match.DateStyle
import com.ixlalia.model.match.Match
import com.ixlalia.persistence.Persistence

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

class MatchesViewModel(
    private val persistence: Persistence,
    getAllMatchesUseCase: GetAllMatchesUseCase,
    private val mainModel: MainViewModel,
    private val epgService: EPGService,
    private val dflDatalibraryClubId: String?,
    private val viewType: DFLFragment.FragmentType
) : ViewModel(), ViewStateProvider<MatchesViewState> {

    /**
     * The view model only reads the two scroll flags, through isScrollButtonVisible, and only
     * writes myMatchesButtonVisible, setting it false when a club id narrows the list.
     */
    var allMatchesScrolledOnce: Boolean = false
    var myMatchesScrolledOnce: Boolean = false
    var scrollUpButtonVisible: Boolean = false
    var scrollDownButtonVisible: Boolean = false
    var myMatchesButtonVisible: Boolean = true

    /**
     * Assigned inside transformLatest before its only read, in the order pre ids, current id, post
     * ids; for example [a] + [b] + [c] gives [a, b, c].
     */
    private lateinit var mergedCompetitionIds: List<String>
    /**
     * Starts as Content with empty lists and showMyMatches false; each update copies it, so fields
     * not named in a copy are kept.
     */
    private var viewState: MatchesViewState = MatchesViewState(State.Content, emptyList(), emptyList(), false)
    private val mutableViewState: MutableLiveData<MatchesViewState> = MutableLiveData<MatchesViewState>(viewState)
    override val observableViewState: LiveData<MatchesViewState>
        get() = mutableViewState

    init {
        // transformLatest cancels the previous inner flow when a new competition arrives, so
        // results for the old competition stop being applied; launchIn ties the collection to
        // viewModelScope.
        persistence
                .observeCurrentCompetition()
                .transformLatest { comp ->
                    mergedCompetitionIds = mainModel.providePreCompetitionIds(comp.dflCompetitionId) +
                            listOf(comp.dflCompetitionId) +
                            mainModel.providePostCompetitionIds(comp.dflCompetitionId)

                    // combine waits for both sources, then emits again whenever either changes,
                    // pairing the latest subscribed ids with the latest result; onStart sets
                    // Loading each time a competition switch restarts it.
                    emitAll(
                            combine(
                                    persistence.observeSubscribedMatches(),
                                    getAllMatchesUseCase.execute(mergedCompetitionIds, mainModel.getCurrentSeasonId())
                            ) { dflMatchIds, apiResultData ->
                                return@combine dflMatchIds to apiResultData
                            }
                                    .onStart { updateViewState(viewState.copy(state = State.Loading)) }
                                    .onEach { (dflMatchIds, apiResultData) ->
                                        updateViewState(
                                                when (apiResultData) {
                                                    is Result.Success -> {
                                                        // A Success with null data throws here, which ends
                                                        // this collection.
                                                        val matches: List<Match> = requireNotNull(apiResultData.data)
                                                        // With a non-empty club id, allMatches keeps only
                                                        // matches where that club plays home or away, and
                                                        // the my-matches button is hidden; nothing here sets
                                                        // it back to true.
                                                        val filteredMatches: List<Match> = if (!dflDatalibraryClubId.isNullOrEmpty()) {
                                                            myMatchesButtonVisible = false
                                                            matches.filter { match ->
                                                                match.teams.home.dflDatalibraryClubId == dflDatalibraryClubId || match.teams.away.dflDatalibraryClubId == dflDatalibraryClubId
                                                            }
                                                        } else {
                                                            matches
                                                        }
                                                        // Filtered from the full list rather than
                                                        // filteredMatches, so subscribed matches of other
                                                        // clubs still reach myMatches.
                                                        val userChosenMatches: List<Match> = matches.filter { match ->
                                                            dflMatchIds.contains(match.dflMatchId)
                                                        }
                                                        val myMatches = buildMatchCells(userChosenMatches)
                                                        viewState.copy(
                                                                state = State.Content,
                                                                allMatches = buildMatchCells(filteredMatches),
                                                                myMatches = myMatches
                                                        )
                                                    }
                                                    is Result.Error ->
                                                        viewState.copy(state = State.Error(requireNotNull(apiResultData.throwable)))
                                                }
                                        )
                                    }
                    )
                }
                .launchIn(viewModelScope)
    }

    /**
     * Data class equality skips identical states; setting value must happen on the main thread,
     * which viewModelScope's default dispatcher provides.
     */
    private fun updateViewState(newState: MatchesViewState) {
        if (viewState != newState) {
            viewState = newState
            mutableViewState.value = viewState
        }
    }

    /**
     * Walks matches in the given order and inserts headers wherever a key changes, so unsorted
     * input produces repeated headers.
     */
    private fun buildMatchCells(data: List<Match>): List<MatchCell> {
        val dataList = mutableListOf<MatchCell>()
        var previousMatchDayNumber: Int? = null
        var previousMatchCompetition: String? = null
        var previousDate: String? = null
        var previousTime: String? = null
        var adMatchdayId: String? = null
        data.forEachIndexed { index, match ->
            val nextMatch = data.getOrNull(index + 1)

            // A new group starts at the first match or when matchday or competition differs;
            // matchdays 1, 1, 2 give headers before the first and third.
            if ((previousMatchDayNumber == null || previousMatchDayNumber != match.matchday) ||
                    previousMatchCompetition != match.dflCompetitionId
            ) {

                //Ad View is between matches of two match days
                //(prev and current) in match day view
                if (match.matchday == mainModel.currentMatchdayNumber[mainModel.currentCompetition] &&
                        adMatchdayId == null) {
                    // At most one ad per list, before the header of the first group whose matchday
                    // equals the current competition's current matchday; only the matchday number
                    // is compared.
                    dataList.add(MatchCell.Ad)
                    adMatchdayId = match.dflMatchdayId
                }

                dataList.add(MatchCell.MatchDayHeader(match))
            }

            previousMatchDayNumber = match.matchday
            previousMatchCompetition = match.dflCompetitionId

            // Both values use the app locale and time zone, so groups follow the displayed text;
            // kickoffs 15:30, 15:30, 18:30 on one day give headers before the first and third.
            if (previousDate != match.kickOffDate(DFLApplication.locale, DFLApplication.timeZone, DateStyle.FULL) || previousTime != match.kickOffTime(
                            DFLApplication.locale,
                            DFLApplication.timeZone
                    )
            ) {
                dataList.add(MatchCell.MatchesKickoffHeader(match))
            }

            previousDate = match.kickOffDate(DFLApplication.locale, DFLApplication.timeZone, DateStyle.FULL)
            previousTime = match.kickOffTime(DFLApplication.locale, DFLApplication.timeZone)

            // Also true for the last match, as there is no next kickoff to share
            val needsDivider: Boolean =
                    nextMatch?.kickOffDate(DFLApplication.locale, DFLApplication.timeZone, DateStyle.FULL) != previousDate ||
                            nextMatch?.kickOffTime(DFLApplication.locale, DFLApplication.timeZone) != previousTime

            // Broadcasters are looked up again for each match on every rebuild.
            val broadcasters = epgService.getBroadcasters(match)

            // needsDivider is true when the next match has a different formatted kickoff, so a
            // divider closes each kickoff group.
            dataList.add(MatchCell.MatchRow(match, broadcasters, needsDivider))
        }

        // An empty list stays empty; only non-empty lists in the ROOT view type get a trailing
        // spacer.
        if (viewType == DFLFragment.FragmentType.ROOT &&
                dataList.isNotEmpty()) {
            dataList.add(MatchCell.Spacer)
        }

        return dataList
    }

    /**
     * Builds a new LiveData from persistence on each call, independent of the init collection.
     */
    fun observeCurrentCompetition(): LiveData<DFLApplication.Companion.Competitions> =
            persistence.observeCurrentCompetition().asLiveData()

    val isScrollButtonVisible: Boolean
        get() = scrollUpButtonVisible || scrollDownButtonVisible

    fun showMyMatches() = viewState.showMyMatches

    /**
     * Setting value dispatches to active observers at once, so they receive Loading and then
     * Content with the flipped flag.
     */
    fun toggleFilteredMatches() {
        updateViewState(viewState.copy(state = State.Loading))
        updateViewState(
                viewState.copy(
                        state = State.Content,
                        showMyMatches = !viewState.showMyMatches
                )
        )
    }

}
