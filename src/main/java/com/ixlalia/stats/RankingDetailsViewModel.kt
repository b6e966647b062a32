/*
 * Builds the ranking cells shown for one ranking and publishes them as LiveData. On construction
 * it sets Loading, chooses the use case overload by ranking context and collects the returned flow
 * in viewModelScope. Each successful contestant list becomes one leading cell followed by regular
 * cells, is padded to at least ten cells and replaces the state as Content. An error sets
 * State.Error and keeps the cells already shown. Every state change goes through updateState,
 * which drops values equal to the current one.
 */
package com.ixlalia.stats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlalia.Result
import com.ixlalia.State
import com.ixlalia.ViewStateProvider
import com.ixlalia.firebase.Ranking
import com.ixlalia.firebase.RankingContext
import com.ixlalia.firebase.RankingType
import com.ixlalia.model.stats.Contestant
import com.ixlalia.stats.RankingCell.LeadingRankingCell
import com.ixlalia.stats.RankingCell.RegularRankingCell
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * matchDayId and matchId are read only for RankingContext.MATCH, and rankingType is passed to the
 * use case only for RankingContext.SEASON, though every path uses it when building cells.
 */
internal class RankingDetailsViewModel(
        competitionId:String,
        seasonId:String,
        matchDayId:String,
        matchId:String,
        ranking: Ranking,
        rankingType: RankingType,
        rankingContext: RankingContext,
        getAllContestantsForRankingUseCase: GetAllContestantsForRankingUseCase,
) : ViewModel(),
        ViewStateProvider<RankingDetailsViewState> {

    /**
     * Holds the last published value; every new state is derived from it with copy, so fields a
     * step does not set carry over.
     */
    private var state: RankingDetailsViewState = RankingDetailsViewState(
            State.Content,
            emptyList(),
    )

    /**
     * Seeded with the initial state so the LiveData is never empty; init replaces it with Loading
     * before any observer can attach.
     */
    private val liveState: MutableLiveData<RankingDetailsViewState> = MutableLiveData(state)

    override val observableViewState: LiveData<RankingDetailsViewState>
        get() = liveState

    init {
        // Loading is published before the flow is launched, so the screen shows it until the first
        // result arrives.
        updateState(state.copy(state = State.Loading))

        // The enum when is exhaustive, so a new RankingContext value will not compile until it
        // gets a branch here.
        when (rankingContext) {
            RankingContext.SEASON -> {
                getAllContestantsForRankingUseCase.execute(
                        competitionId,
                        seasonId,
                        ranking,
                        rankingType
                )
            }

            RankingContext.MATCH -> {
                getAllContestantsForRankingUseCase.execute(
                        competitionId,
                        seasonId,
                        matchDayId,
                        matchId,
                        ranking,
                )
            }
        }
                .map { result ->
                    when (result) {
                        is Result.Success -> {
                            // The first contestant becomes the leading cell; each later one
                            // becomes a regular cell whose third argument compares its rank with
                            // the previous contestant's.
                            Result.Success(
                                    result.data.mapIndexed { index, contestant ->
                                        if (index == 0) {
                                            createLeadingCell(
                                                    contestant,
                                                    ranking,
                                                    rankingType,
                                                    rankingContext
                                            )
                                        } else {
                                            // For ranks 1, 2, 2, 3 the flags at index 1 to 3 are
                                            // true, false, true, because only a change from the
                                            // previous rank gives true.
                                            RegularRankingCell(
                                                    contestant,
                                                    ranking,
                                                    result.data[index - 1]
                                                            .rank != contestant.rank
                                            )
                                        }
                                    }
                            )
                        }

                        is Result.Error -> result
                    }
                }
                .map { result ->
                    when (result) {
                        is Result.Success -> {
                            // Pads the list to ten cells and never truncates it: 3 contestants get
                            // 7 empty regular cells, 12 contestants stay at 12.
                            result.data.toMutableList().also {
                                if (it.isEmpty()) {
                                    // An empty list has no contestant to pick the cell type from,
                                    // so rankingType picks the leading placeholder; with the loop
                                    // below this gives 1 leading and 9 regular empty cells.
                                    it.add(
                                            when (rankingType) {
                                                RankingType.PLAYER -> {
                                                    LeadingRankingCell.LeadingPlayerRankingCell(
                                                            contestant = null,
                                                            ranking = ranking,
                                                            rankingType = rankingType,
                                                            rankingContext = rankingContext
                                                    )
                                                }

                                                RankingType.CLUB -> {
                                                    LeadingRankingCell.LeadingClubRankingCell(
                                                            contestant = null,
                                                            ranking = ranking,
                                                            rankingType = rankingType,
                                                            rankingContext = rankingContext
                                                    )
                                                }
                                            }
                                    )
                                }

                                while (it.size < 10) {
                                    it.add(RegularRankingCell(null, ranking, false))
                                }
                            }.let { correctData -> Result.Success(correctData) }
                        }

                        is Result.Error -> result
                    }
                }
                .onEach { result ->
                    updateState(
                            when (result) {
                                is Result.Success -> {
                                    // A success replaces all cells at once.
                                    state.copy(
                                            state = State.Content,
                                            rankingCells = result.data
                                    )
                                }
                                is Result.Error -> {
                                    // Only the state changes, so cells from an earlier success
                                    // stay visible beside the error, and the list stays empty if
                                    // none came.
                                    state.copy(
                                            state = State.Error(
                                                    result.throwable
                                            )
                                    )
                                }
                            }
                    )
                }.launchIn(viewModelScope)
    }

    /**
     * The leading cell's class follows the contestant's own subtype, not rankingType, unlike the
     * empty-list placeholder; a when used as a returned value must be exhaustive, so these two
     * branches cover every Contestant.
     */
    private fun createLeadingCell(
            contestant: Contestant,
            ranking: Ranking,
            rankingType: RankingType,
            rankingContext: RankingContext,
    ): RankingCell.LeadingRankingCell {
        return when (contestant) {
            is Contestant.Player -> {
                LeadingRankingCell.LeadingPlayerRankingCell(
                        contestant = contestant,
                        ranking = ranking,
                        rankingType = rankingType,
                        rankingContext = rankingContext
                )
            }

            is Contestant.Club -> {
                LeadingRankingCell.LeadingClubRankingCell(
                        contestant = contestant,
                        ranking = ranking,
                        rankingType = rankingType,
                        rankingContext = rankingContext
                )
            }
        }
    }

    /**
     * Data class equality means a repeated identical result does not notify observers again;
     * setting LiveData value must happen on the main thread, which viewModelScope's dispatcher
     * provides for the flow collection.
     */
    private fun updateState(value: RankingDetailsViewState) {
        if (state != value) {
            state = value
            liveState.value = value
        }
    }
}
