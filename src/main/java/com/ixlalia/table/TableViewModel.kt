/*
 * Turns the stored current competition into table view state. Each competition emission starts a
 * fresh table load, and its results are mapped to Loading, Error or Content states and pushed to a
 * LiveData. viewState mirrors the last published value so updateState can skip duplicates, and
 * only updateState writes either of them.
 */
package com.ixlalia.table

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixlalia.DFLApplication
import com.ixlalia.Result
import com.ixlalia.State
import com.ixlalia.ViewStateProvider
import com.ixlalia.persistence.Persistence
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

@StabilityInferred(parameters = 0)
class TableViewModel(
    persistence: Persistence,
    getTableUseCase: GetTableUseCase,
) : ViewModel(), ViewStateProvider<TableViewState> {
    /**
     * Starts as Content with no table until the first load begins.
     */
    private var viewState = TableViewState(state = State.Content, table = null)
    private val liveViewState = MutableLiveData(viewState)
    val currentCompetition: LiveData<DFLApplication.Companion.Competitions> =
        persistence.observeCurrentCompetition().asLiveData()

    init {
        // transformLatest cancels the previous competition's load when a new competition arrives,
        // so late results for an old competition cannot overwrite the new one.
        persistence.observeCurrentCompetition().transformLatest { currentCompetition ->
            emitAll(
                getTableUseCase
                    .execute(currentCompetition.dflCompetitionId)
                    .onStart {
                        // Clears any earlier table so the loading state never shows data from the
                        // prior competition.
                        updateState(viewState.copy(state = State.Loading, table = null))
                    }
                    .onEach { result ->
                        when (result) {
                            is Result.Error -> {
                                updateState(
                                    viewState.copy(
                                        state = State.Error(result.throwable),
                                        table = null,
                                    )
                                )
                            }
                            is Result.Success -> {
                                updateState(
                                    viewState.copy(
                                        state = State.Content,
                                        table = result.data,
                                    )
                                )
                            }
                        }
                    }
            )
        }.launchIn(viewModelScope)
    }

    private fun updateState(viewState: TableViewState) {
        // Data-class equality means that re-emitting an identical state, such as two equal Success
        // results, does not notify observers again.
        if (this.viewState != viewState) {
            this.viewState = viewState
            // launchIn(viewModelScope) collects on the main dispatcher, which is where the
            // LiveData value setter must be called.
            liveViewState.value = viewState
        }
    }

    /**
     * Exposes the mutable holder only as read-only LiveData.
     */
    override val observableViewState: LiveData<TableViewState>
        get() = liveViewState
}
