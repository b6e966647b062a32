/*
 * Turns the repository's matches for one competition and season into display rows, and rebuilds
 * them whenever the push subscription event flow emits. execute combines both flows but keeps only
 * the match result. Successful results are sorted by planned kickoff and mapped in order, and
 * errors pass on with their throwable. Date labels appear only on the first row of each date, and
 * the subscription state is read from the push manager each time rows are built.
 */
package com.ixlalia.match.matches

import com.ixlalia.Result
import com.ixlalia.model.match.DateStyle
import com.ixlalia.model.match.Match
import com.ixlalia.model.match.MatchState
import com.ixlalia.push.PushManager
import com.ixlalia.repository.Repository
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class GetAllMatchesUseCase(
    private val repository: Repository,
    private val pushManager: PushManager,
) {

    private fun buildMatchData(
        match: Match,
        locale: Locale,
        timeZone: TimeZone,
        kickoffDate: String?,
        displayDate: Boolean,
        pushManager: PushManager,
    ): MatchData = MatchData(
        match.dflMatchId,
        match.dflMatchdayId,
        match.matchdayLabel,
        match.kickOffDate(locale, timeZone, DateStyle.SHORT)?.takeIf { displayDate },
        kickoffDate?.takeIf { displayDate },
        match.kickOffTime(locale, timeZone) ?: "",
        match.teams.home,
        match.teams.away,
        match.score?.home?.live,
        match.score?.away?.live,
        MatchData.SimpleMatchState.fromMatchState(match.state),
        match.plannedKickOff.toZonedDateTime(timeZone),
        subscriptionStateOf(match, pushManager),
    )

    private fun subscriptionStateOf(match: Match, pushManager: PushManager): MatchData.SubscriptionState =
        when {
            // FINAL is checked first, so a finished match shows HIDDEN even if the push manager
            // still reports a subscription.
            match.state == MatchState.FINAL -> MatchData.SubscriptionState.HIDDEN
            pushManager.isMatchSubscribed(match.dflMatchId) -> MatchData.SubscriptionState.SUBSCRIBED
            else -> MatchData.SubscriptionState.UNSUBSCRIBED
        }

    /**
     * A null date gives null, and the zone is rebuilt from the TimeZone's id.
     */
    private fun Date?.toZonedDateTime(timeZone: TimeZone): ZonedDateTime? =
        this?.toInstant()?.atZone(ZoneId.of(timeZone.id))

    private fun Result.Success<List<Match>>.toSuccess(locale: Locale, timeZone: TimeZone): Result.Success<List<MatchData>> {
        // Sorting first means the row that keeps a date's labels is that date's earliest match.
        val matches = data.sortedBy { it.plannedKickOff }
        val matchData = ArrayList<MatchData>()
        for (match in matches) {
            val kickoffDate = match.kickOffDate(locale, timeZone, DateStyle.MEDIUM)
            // Only the first match of a day shows the date.
            val isNewMatchdayHeader = matchData.none { it.kickOffDate == kickoffDate }
            matchData.add(buildMatchData(match, locale, timeZone, kickoffDate, isNewMatchdayHeader, pushManager))
        }
        return Result.Success(matchData.toList())
    }

    fun execute(competitionId: String, seasonId: String, locale: Locale, timeZone: TimeZone): Flow<Result<List<MatchData>>> {
        // combine waits for both flows to emit, then reuses the latest match result on every
        // subscription event.
        val flow = combine(pushManager.subscriptionEventFlow, repository.allMatches(competitionId, seasonId)) { _, matches ->
            matches
        }
        return flow.map { result ->
            when (result) {
                is Result.Success -> result.toSuccess(locale, timeZone)
                is Result.Error -> Result.Error(result.throwable)
            }
        }
    }
}
