/*
 * Turns each emitted list of past match-up responses into PastMatchUp models for the current
 * match. It emits them as one Result.Success, sorted newest first by PastMatchUpDateComparator.
 * Entries that fail to convert are logged as non-fatal errors and dropped.
 */
package com.ixlalia.match.stats

import com.ixlalia.DFLApplication
import com.ixlalia.Result
import com.ixlalia.firebase.responsemodel.match.PastMatchUpResponse
import com.ixlalia.model.match.Match
import com.ixlalia.model.stats.PastMatchUp
import com.ixlalia.model.stats.Score
import kotlinx.coroutines.flow.FlowCollector

class PastMatchUpsCollector(
    private val collector: FlowCollector<Result.Success<List<PastMatchUp>>>,
    private val match: Match
) : FlowCollector<Result<List<PastMatchUpResponse>>> {
    override suspend fun emit(value: Result<List<PastMatchUpResponse>>) {
        val response = value.getOrThrow()
        val pastMatchUps = ArrayList<PastMatchUp>()

        for (it in response) {
            // Check if the current match's home team is in the position as the home or away team
            // of the returned past match up to align the data
            val isSameOrder = match.teams.home.dflDatalibraryClubId == it.homeTeamId

            // A null plannedKickOff throws at the !!, and like any other exception here it skips
            // only this entry.
            try {
                // Ids, leg and score are copied as given, and only the logos are aligned. If the
                // response's homeTeamId is not the match's home club, isSameOrder is false and
                // homeLogoUrl takes the match's away logo.
                pastMatchUps.add(
                    PastMatchUp(
                        competitionId = it.competitionId,
                        homeTeamId = it.homeTeamId,
                        awayTeamId = it.awayTeamId,
                        homeLogoUrl = if (isSameOrder) match.teams.home.logoUrl else match.teams.away.logoUrl,
                        awayLogoUrl = if (isSameOrder) match.teams.away.logoUrl else match.teams.home.logoUrl,
                        leg = it.leg,
                        date = it.plannedKickOff!!,
                        score = Score(
                            homeValue = it.score.home,
                            awayValue = it.score.away
                        )
                    )
                )
            } catch (exception: Exception) {
                val message =
                    "Exception in ${GetPastMatchUpsReference.instance} while processing ${PastMatchUpResponse::class.simpleName}: $it."
                // With no trackingManager, the ?. skips the report and the entry is still dropped.
                DFLApplication.instance.trackingManager?.logNonFatalError(
                    Exception(
                        message,
                        exception
                    )
                )
            }
        }

        // Sort before exposing the stats
        val sortedPastMatchUps = pastMatchUps.sortedWith(PastMatchUpDateComparator())

        // An empty response, or one whose entries all failed, still emits a Success with an empty
        // list.
        val result = Result.Success(sortedPastMatchUps)
        collector.emit(result)
    }
}
