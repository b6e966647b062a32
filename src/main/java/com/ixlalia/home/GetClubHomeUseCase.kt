/*
 * Builds a stream of a club paired with a competition table. The club is loaded once, and the
 * table stream is unwrapped with getOrThrow, so a failed table result ends the flow with an error.
 */
package com.ixlalia.home

import com.ixlalia.club.GetClubUseCase
import com.ixlalia.model.Table
import com.ixlalia.model.club.Club
import com.ixlalia.table.GetTableUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class GetClubHomeUseCase(
    private val tableUseCase: GetTableUseCase,
    private val clubUseCase: GetClubUseCase
) {
    fun execute(
        dflCompetitionId: String,
        language: String,
        dflDatalibraryClubId: String
    ): Flow<Pair<Club, Table>> {
        val clubFlow = flow {
            emit(clubUseCase.execute(language, dflDatalibraryClubId))
        }
        val tableFlow = tableUseCase.execute(dflCompetitionId)
            .map { it.getOrThrow() }
        // combine emits once both sides have a value, then again on each new table; equal
        // consecutive pairs are dropped.
        return clubFlow.combine(tableFlow) { club, table ->
            Pair(club, table)
        }.distinctUntilChanged()
    }
}
