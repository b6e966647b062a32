/*
 * Builds the player stats screen state from two streams: the person from the shared
 * PersonViewModel and the season stats from GetPlayerStatsUseCase. Before the first matchday
 * nothing is collected, and the state stays Content with preSeason set. Otherwise combine waits
 * until both streams have emitted, keeps the latest person for screen tracking, and sets each new
 * state through the viewState setter. That setter passes a state on to the LiveData only when it
 * differs from the previous one.
 */
package com.ixlalia.person.stats

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.ixlalia.Result
import com.ixlalia.State
import com.ixlalia.ViewStateProvider
import com.ixlalia.model.person.Person
import com.ixlalia.person.PersonViewModel
import java.util.Date
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Season stats of one player (Realtime Database), shown with the person loaded by the shared [PersonViewModel].
 */
class PlayerStatsViewModel(
    competitionId: String,
    seasonId: String,
    private val personId: String,
    firstMatchdayStart: Date?,
    personViewModel: PersonViewModel,
    getPlayerStatsUseCase: GetPlayerStatsUseCase,
    private val trackPlayerStatsScreenUseCase: TrackPlayerStatsScreenUseCase,
) : ViewModel(), ViewStateProvider<PlayerStatsViewState> {

    val firstMatchDay: Date? = firstMatchdayStart

    /**
     * Pre-season only when a start date is known and lies in the future; a null date means stats
     * are loaded.
     */
    private val preSeason = firstMatchdayStart?.after(Date()) ?: false

    private var person: Person? = null

    /**
     * The initializer does not run the setter, so the LiveData below starts from this value
     * without touching the not-yet-created mutableViewState.
     */
    private var viewState = PlayerStatsViewState(
        state = if (preSeason) State.Content else State.Loading,
        preSeason = preSeason
    )
        set(value) {
            // Equal states are skipped, so a repeated identical result does not re-emit to
            // observers.
            if (field != value) {
                field = value
                mutableViewState.value = value
            }
        }

    private val mutableViewState = MutableLiveData(viewState)
    override val observableViewState: LiveData<PlayerStatsViewState> = mutableViewState

    init {
        if (!preSeason) {
            // Emissions without a person are dropped, so combine produces nothing until a person
            // is available.
            val persons = personViewModel.observableViewState.asFlow().map { it.person }.filterNotNull()
            combine(persons, getPlayerStatsUseCase.execute(competitionId, seasonId, personId)) { person, result ->
                this.person = person
                when (result) {
                    is Result.Success -> statsState(person).copy(playerStats = result.data)
                    // no node for the player: no stats for this season yet
                    is Result.Error -> if (result.throwable is IllegalArgumentException) {
                        // Here an IllegalArgumentException means there are no stats for this
                        // season yet, so the player is shown with Content and no playerStats.
                        statsState(person)
                    } else {
                        // Other errors keep the previous fields and replace only the state.
                        viewState.copy(state = State.Error(result.throwable))
                    }
                }
            }.onEach { viewState = it }.launchIn(viewModelScope)
        }
    }

    private fun statsState(person: Person) = PlayerStatsViewState(
        state = State.Content,
        preSeason = false,
        playerName = person.name,
        playerRole = person.personRole,
        clubColor = person.club.primaryColor,
        textColor = person.club.primaryTextColor
    )

    /**
     * Tracks nothing until combine has delivered a person.
     */
    fun trackScreenView(activity: Activity) {
        person?.let { trackPlayerStatsScreenUseCase.execute(activity, it, personId) }
    }
}
