/*
 * Loads a club's squad and publishes it as a SquadViewState through LiveData. loadSquad cancels
 * any running load and sets the state to Loading. It then fetches through the use case on
 * viewModelScope and sets either Content with the rows or Error with the cause. The viewState
 * setter is the one place that pushes to LiveData, and it skips equal values so that observers see
 * only changes.
 */
package com.ixlalia.club.squad

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlalia.State
import com.ixlalia.ViewStateProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SquadViewModel(private val useCase: GetSquadUseCase) : ViewModel(), ViewStateProvider<SquadViewState> {

    private val viewStateLiveData: MutableLiveData<SquadViewState>

    override val observableViewState: LiveData<SquadViewState>
        get() = viewStateLiveData

    private var viewState: SquadViewState = SquadViewState(
        state = State.Content,
        squadCells = listOf()
    )
        set(newValue) {
            // Data class equality means that assigning an identical copy emits nothing.
            if (field != newValue) {
                field = newValue
                viewStateLiveData.value = newValue
            }
        }

    private var loadJob: Job? = null

    init {
        // Seeded with the initial state so that the first observer receives it at once.
        viewStateLiveData = MutableLiveData(viewState)
    }

    fun loadSquad(clubId: String?) {
        if (loadJob?.isActive == true) {
            loadJob?.cancel()
        }

        // A null id goes straight to Error without launching a job.
        if (clubId == null) {
            viewState = viewState.copy(
                state = State.Error(throwable = IllegalArgumentException())
            )
            return
        }

        viewState = viewState.copy(state = State.Loading)

        loadJob = viewModelScope.launch {
            try {
                val squad = useCase.execute(clubId)
                val cells = squad.toSquadCells()
                // An empty squad is treated as a failure and ends in the Error branch below.
                if (cells.isEmpty()) {
                    throw IllegalArgumentException()
                }
                viewState = viewState.copy(
                    state = State.Content,
                    squadCells = cells
                )
            } catch (exception: CancellationException) {
                // Rethrown so that cancellation propagates instead of showing as an error, because
                // CancellationException is also an Exception.
                throw exception
            } catch (exception: Exception) {
                viewState = viewState.copy(
                    state = State.Error(throwable = exception)
                )
            }
        }
    }
}
