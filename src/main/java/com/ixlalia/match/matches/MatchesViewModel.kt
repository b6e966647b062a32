/*
 * Holds the state of the matches screen. On creation it starts collecting the use case's flow of
 * results. Each success becomes PresentMatches and each error becomes an Error carrying a message
 * from the error reporter, and each result replaces the current StateFlow value. UI input comes in
 * through onMatchEvent and onTrackingEvent. These pass it to private handlers that emit navigation
 * events on a SharedFlow, change a push subscription or send a tracking call.
 */
package com.ixlalia.match.matches

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlalia.DFLApplication
import com.ixlalia.DFLErrorReporter
import com.ixlalia.DFLTrackingManager
import com.ixlalia.Result
import com.ixlalia.TrackingEvent
import com.ixlalia.push.PushManager
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class MatchesViewModel(
    private val getAllMatchesUseCase: GetAllMatchesUseCase,
    private val pushManager: PushManager,
    private val trackingManager: DFLTrackingManager,

    val currentCompetitionFlow: Flow<DFLApplication.Companion.Competitions>,
    val competitionId: String,
    val seasonId: String,
    val locale: Locale,
    timeZone: TimeZone,
    errorReporter: DFLErrorReporter,
) : ViewModel() {

    /**
     * Starts as Loading, so collectors have a value before the first result arrives. Only
     * loadMatches writes it after that.
     */
    private val mutableMatchesState: MutableStateFlow<MatchesViewState> =
        MutableStateFlow(MatchesViewState.Loading)
    val matchesState: StateFlow<MatchesViewState> = mutableMatchesState.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until every current subscriber has received the
     * event. An event emitted while nobody collects is dropped and never delivered to a later
     * collector.
     */
    private val mutableNavigationEvents: MutableSharedFlow<NavigationEvent> = MutableSharedFlow()
    val navigationEvent: SharedFlow<NavigationEvent> = mutableNavigationEvents.asSharedFlow()

    init {
        // timeZone and errorReporter are plain constructor parameters, not properties, so they are
        // only reachable here. Launching in viewModelScope cancels the collection when the
        // ViewModel is cleared.
        viewModelScope.launch { loadMatches(competitionId, seasonId, locale, timeZone, errorReporter) }
    }

    private suspend fun loadMatches(
        competitionId: String,
        seasonId: String,
        locale: Locale,
        timeZone: TimeZone,
        errorReporter: DFLErrorReporter,
    ) {
        // collect runs for as long as the use case flow keeps emitting. An Error that follows a
        // success replaces the shown list.
        getAllMatchesUseCase.execute(
            competitionId = competitionId,
            seasonId = seasonId,
            locale = locale,
            timeZone = timeZone
        ).collect { result ->
            val newState = when (result) {
                is Result.Success -> MatchesViewState.PresentMatches(result.data)
                is Result.Error -> MatchesViewState.Error(
                    errorReporter.getErrorMessage(
                        tag = "MatchesViewModel",
                        throwable = result.throwable
                    )
                )
            }
            mutableMatchesState.value = newState
        }
    }

    private fun navigateToMatchCenter(matchId: String, matchdayId: String) {
        // emit suspends, so it has to run inside a coroutine.
        viewModelScope.launch {
            mutableNavigationEvents.emit(
                NavigationEvent.NavigateToMatchCenter(matchdayId = matchdayId, matchId = matchId)
            )
        }
    }

    private fun setSubscription(subscribe: Boolean, match: MatchData) {
        viewModelScope.launch {
            // The Boolean result of setMatchSubscription becomes this inside run. Tracking fires
            // only when it is true, and it records the requested subscribe value together with
            // both clubs' three-letter codes.
            pushManager.setMatchSubscription(matchId = match.matchId, subscribe = subscribe)
                .run {
                    if (this) {
                        trackingManager.trackMatchSubscription(
                            subscribed = subscribe,
                            matchId = match.matchId,
                            tla1 = match.homeClub.threeLetterCode,
                            tla2 = match.awayClub.threeLetterCode,
                            position = "MatchSnippet"
                        )
                    }
                }
        }
    }

    private fun requestPushPermission() {
        viewModelScope.launch {
            mutableNavigationEvents.emit(NavigationEvent.NavigateToPermissionBottomSheet)
        }
    }

    private fun trackScreenView() {
        trackingManager.trackScreenView("Matches")
    }

    fun onMatchEvent(event: MatchEvent) {
        when (event) {
            is MatchEvent.MatchTapped -> navigateToMatchCenter(event.matchId, event.matchdayId)
            is MatchEvent.SubscriptionNotificationTapped -> setSubscription(event.subscribe, event.match)
            is MatchEvent.PushPermissionDenied -> requestPushPermission()
        }
    }

    fun onTrackingEvent(event: TrackingEvent) {
        when (event) {
            TrackingEvent.ScreenViewTrack -> trackScreenView()
        }
    }
}
