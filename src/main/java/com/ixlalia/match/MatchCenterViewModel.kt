/*
 * Turns the view state of MatchViewModel into match center screen data. Each emitted state is
 * reduced to its non-null match, and each public LiveData maps that match to one piece of the
 * screen: score, play time, event cells, kickoff info, broadcasters and subscription. Broadcasters
 * from EPGService are combined with the match into MatchCenterState. Mapping kickoff info has a
 * side effect: a planned kickoff within the hour starts a one-minute CountDownTimer that posts
 * into countDown, and onCleared cancels it.
 */
package com.ixlalia.match

import android.app.Activity
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.ixlalia.DFLApplication
import com.ixlalia.EPGService
import com.ixlalia.MainViewModel
import com.ixlalia.PlayStoreReviewManager
import com.ixlalia.model.Broadcaster
import com.ixlalia.model.DateQuality
import com.ixlalia.model.match.CountdownTime
import com.ixlalia.model.match.Match
import com.ixlalia.model.match.MatchEvent
import com.ixlalia.model.match.MatchState
import com.ixlalia.model.match.Minute
import com.ixlalia.util.filterNotNull
import com.ixlalia.util.toLongDate
import com.ixlalia.util.toLongDateTime
import kotlinx.coroutines.flow.combine
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class MatchCenterViewModel(
    matchViewModel: MatchViewModel,
    private val mainModel: MainViewModel,
    private val epgService: EPGService,
    private val reviewManager: PlayStoreReviewManager
) : ViewModel() {

    /**
     * Read once at construction, whereas the time helpers below ask DFLApplication again on every
     * call.
     */
    val locale: Locale = DFLApplication.getLocale()
    val timeZone: TimeZone = DFLApplication.getTimeZone()

    /**
     * Downstream maps only ever receive a Match because states whose match is null are dropped
     * here.
     */
    private val matchLiveData: LiveData<Match> =
        matchViewModel.observableViewState
            .map { extractMatch(it) }
            .filterNotNull()

    // Combines the broadcasters of the current match with the match itself
    private val stateLiveData: LiveData<MatchCenterState> =
        matchLiveData
            .map { broadcastersForState(this, it) }
            .asFlow()
            .combine(matchLiveData.asFlow()) { broadcasters, match ->
                MatchCenterState(match, broadcasters)
            }
            .asLiveData()

    var matchEventCells: LiveData<List<MatchEventsCell>> =
        matchLiveData
            .map { buildMatchEventCells(this, it) }

    /**
     * Evaluated only when a new match is emitted, so a change in subscription is not seen until
     * the next emission or until the setter replaces this LiveData.
     */
    private var subscribedLiveData: LiveData<Boolean> =
        matchLiveData
            .map { isSubscribedToMatch(it) }

    /**
     * Only stored and returned through pushTrackingEventsSent; nothing in this class reads it.
     */
    private var pushTrackingEventsSentValue = false

    var matchTotalScore: LiveData<Pair<String, String>> =
        matchLiveData
            .map { totalScoreOf(it) }

    var kickOffInfoState: LiveData<KickOffInfoState> =
        matchLiveData
            .map { kickOffInfoFor(this, it) }

    /**
     * kickOffInfoState emits COUNTDOWN without a label; the running minute label arrives here from
     * the timer callbacks instead.
     */
    var countDown: MutableLiveData<KickOffInfoState> = MutableLiveData()

    private var countDownTimer: CountDownTimer? = null

    var playTime: LiveData<Pair<Minute?, MatchState>> =
        matchLiveData.map { minuteAndStateOf(it) }

    /**
     * Calls getBroadcasters separately from stateLiveData, so each observed stream triggers its
     * own lookup.
     */
    val broadcasters: LiveData<List<Broadcaster>> = matchLiveData.map { broadcastersForMatch(this, it) }

    /**
     * Copies own-goal events with their team flipped and returns every other event unchanged.
     */
    private fun withFlippedOwnGoal(matchEvent: MatchEvent): MatchEvent =
        when (matchEvent) {
            is MatchEvent.OwnGoalEvent -> matchEvent.copy(team = matchEvent.team.flip())
            else -> matchEvent
        }

    /**
     * When mainModel.mockTime is set it replaces the device clock. The comparison is strict, so a
     * date equal to now has not passed.
     */
    private fun hasPassed(date: Date): Boolean {
        val currentTime = Calendar.getInstance(
            DFLApplication.getTimeZone(),
            DFLApplication.getLocale()
        )
        this.mainModel.mockTime?.let {
            currentTime.time = it
        }
        val currentTimeInMillis = currentTime.timeInMillis
        return currentTimeInMillis > date.time
    }

    /**
     * Compares against the device clock only.
     */
    private fun isKickOffWithinHour(date: Date): Boolean {
        val currentTime = Calendar.getInstance(
            DFLApplication.getTimeZone(),
            DFLApplication.getLocale()
        )
        val now = currentTime.time
        val difference = date.time - now.time

        // Zero or negative differences and exactly one hour are excluded; for a kickoff 30 minutes
        // ahead the difference is 1,800,000 ms, so this is true.
        return (difference in 1L until 60 * 60 * 1000L)
    }

    /**
     * Cancels any running timer before starting a new one, so repeated match emissions do not
     * stack timers.
     */
    private fun setCountDownToKickoff(kickOff: Date) {
        val now = Calendar
            .getInstance(DFLApplication.getTimeZone(), DFLApplication.getLocale())
            .time

        // in milliseconds
        val diff = kickOff.time - now.time

        // 1 minute tick
        val countdownInterval = TimeUnit.MINUTES.toMillis(1)
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(diff, countdownInterval) {
            // The first tick comes right after start(). The label is truncated to whole minutes,
            // so 89,999 ms left shows "1".
            override fun onTick(millisUntilFinished: Long) {
                countDown.value = KickOffInfoState(
                    type = KickOffType.COUNTDOWN,
                    label = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        .toString()
                )
            }

            override fun onFinish() {
                // Matches what kickOffInfoFor yields once hasPassed becomes true.
                countDown.value = KickOffInfoState(type = KickOffType.KICKOFF_PENDING)
            }
        }.start()
    }

    fun requestPlayStoreReview(activity: Activity, screenName: String) {
        reviewManager.requestReview(activity, screenName)
    }

    /**
     * Stops the timer so it no longer posts into countDown after the ViewModel is cleared.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }

    companion object {
        private fun broadcastersForMatch(model: MatchCenterViewModel, match: Match) =
            model.epgService.getBroadcasters(match)

        /**
         * Branch order matters: postponed wins over any date, and the planned kickoff is used only
         * while the actual kickoff is null. A match with a kickOff set and no complete matchday
         * range falls through to UNKNOWN.
         */
        private fun kickOffInfoFor(model: MatchCenterViewModel, match: Match): KickOffInfoState =
            when {
                match.dateQuality == DateQuality.POSTPONED -> KickOffInfoState(KickOffType.POSTPONED)

                match.plannedKickOff != null && match.kickOff == null ->
                    when {
                        // Checked before hasPassed, so a kickoff ten minutes ahead counts down
                        // rather than reading as pending.
                        model.isKickOffWithinHour(match.plannedKickOff) -> {
                            model.setCountDownToKickoff(kickOff = match.plannedKickOff)
                            KickOffInfoState(type = KickOffType.COUNTDOWN)
                        }
                        model.hasPassed(match.plannedKickOff) -> KickOffInfoState(type = KickOffType.KICKOFF_PENDING)
                        else ->
                            KickOffInfoState(
                                type = KickOffType.SPECIFIED_DATE,
                                label = toLongDateTime(match.plannedKickOff)
                            )
                    }
                // The range needs both ends; a missing end falls to UNKNOWN.
                match.matchdayRange?.start != null && match.matchdayRange.end != null ->
                    KickOffInfoState(
                        type = KickOffType.DATE_RANGE,
                        label = "${toLongDate(match.matchdayRange.start)} - ${toLongDate(match.matchdayRange.end)}"
                    )
                else ->
                    KickOffInfoState(
                        type = KickOffType.UNKNOWN
                    )
            }

        private fun extractMatch(state: MatchViewState): Match? {
            return state.match
        }

        /**
         * Returns an empty list until the match has started.
         */
        private fun buildMatchEventCells(model: MatchCenterViewModel, match: Match): List<MatchEventsCell> =
            mutableListOf<MatchEventsCell>().apply {
                if (match.hasStarted()) {
                    // Takes the minute of the last remaining event in list order, before any
                    // sorting, or 0 if none remain.
                    val lastMinute = match.events
                        ?.filter { it !is MatchEvent.SubstitutionEvent && it !is MatchEvent.YellowCardEvent }
                        ?.lastOrNull()?.playTime?.minute ?: 0

                    var lastPlayTime = lastMinute
                    // Events are walked newest first, and a divider is added whenever the minute
                    // drops from above 45 to 45 or below. For example, minutes 80, 60 and 30 give
                    // 80, 60, divider, 30.
                    match.events
                        ?.filter { it !is MatchEvent.SubstitutionEvent && it !is MatchEvent.YellowCardEvent }
                        ?.sortedByDescending { it.date }
                        ?.forEach {
                            if (it.playTime.minute <= 45 && lastPlayTime > 45) {
                                add(MatchEventsCell.HalftimeDividerCell)
                            }
                            lastPlayTime = it.playTime.minute
                            add(MatchEventsCell.MatchEventCell(model.withFlippedOwnGoal(it)))
                        }

                    // Added once the match has started, even when there are no events.
                    add(MatchEventsCell.MatchEventsFooterCell(match.referee?.displayName, match.stadiumIconUrlBlack, match.stadiumIconUrlWhite, match.stadiumName))
                }
            }

        private fun totalScoreOf(match: Match): Pair<String, String> =
            match.totalScore()

        private fun minuteAndStateOf(match: Match): Pair<Minute?, MatchState> =
            match.minute to match.state

        private fun broadcastersForState(model: MatchCenterViewModel, match: Match) =
            model.epgService.getBroadcasters(match)

        /**
         * A missing push manager counts as not subscribed.
         */
        private fun isSubscribedToMatch(match: Match): Boolean =
            DFLApplication.getInstance().getPushManager()?.isMatchSubscribed(match.dflMatchId) == true

        /**
         * Splits milliseconds into days, hours, minutes and seconds, and null yields all zeros.
         * For example, 90,061,000 ms gives 90,061 s, which is 1 day with 3,661 s left, then 1 hour
         * with 61 s left, then 1 minute and 1 second. Negative input gives negative parts.
         */
        fun determineTimeSpanToKickoff(timeUntilKickOff: Long?): CountdownTime {
            val days: Long
            val hours: Long
            val minutes: Long
            val seconds: Long

            if (timeUntilKickOff != null) {
                // Sub-second remainders are dropped.
                var diff = TimeUnit.MILLISECONDS.toSeconds(timeUntilKickOff)

                days = diff / 86400
                diff %= 86400

                hours = diff / 3600
                diff %= 3600

                minutes = diff / 60
                diff %= 60

                seconds = diff
            } else {
                days = 0
                hours = 0
                minutes = 0
                seconds = 0
            }

            return CountdownTime(
                days.toInt(),
                hours.toInt(),
                minutes.toInt(),
                seconds.toInt()
            )
        }
    }

    var subscribed: LiveData<Boolean>
        get() = subscribedLiveData
        set(value) {
            // Replaces the backing LiveData; observers attached to the previous instance keep
            // observing that instance.
            subscribedLiveData = value
        }

    var pushTrackingEventsSent: Boolean
        get() = pushTrackingEventsSentValue
        set(value) {
            pushTrackingEventsSentValue = value
        }

    val match: LiveData<Match> get() = matchLiveData

    val state: LiveData<MatchCenterState> get() = stateLiveData
}
