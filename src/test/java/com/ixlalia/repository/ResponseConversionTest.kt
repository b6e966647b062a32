/*
 * Reads sample data through the Repository from Koin and checks the models it builds:
 * configuration, a match, the table and a missing match from Realtime Database flows, then squads
 * from the HTTP API. A flow's result is the last value collected by valuesAfter. getOrThrow throws
 * on an error result, so a failed read fails the test at that line.
 */
package com.ixlalia.repository

import com.ixlalia.Result
import com.ixlalia.firebase.FirebaseDataProvider
import com.ixlalia.model.SeasonState
import com.ixlalia.model.club.Role
import com.ixlalia.model.match.MatchState
import com.ixlalia.testing.valuesAfter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The stand-ins' sample data (stubs/data) read through the app's Repository into its models. */
@RunWith(RobolectricTestRunner::class)
class ResponseConversionTest {

    private val repository = GlobalContext.get().get<Repository>()

    /** The last result of a Realtime Database flow (a first "offline" error may come before it). */
    private fun <T> Flow<Result<T>>.last(): Result<T> = valuesAfter().last()

    @Test
    fun realtimeDatabaseNodesBecomeModels() {
        // getValue throws when the configuration has no contest for that competition id.
        val contest = repository.configuration().last().getOrThrow().contests.getValue("DFL-COM-000001")
        assertEquals("DFL-SEA-0001K9", contest.season.dflDatalibrarySeasonId)
        assertEquals(14, contest.matchday.matchdayNumber)
        assertEquals(SeasonState.RUNNING, contest.seasonState)

        val match = repository.matchById("DFL-COM-000001", "DFL-SEA-0001K9", "DFL-DAY-004C47", "DFL-MAT-J03XAA")
            .last().getOrThrow()
        assertEquals(listOf("FCB", "BVB"), listOf(match.teams.home.threeLetterCode, match.teams.away.threeLetterCode))
        assertEquals(MatchState.FINAL, match.state)
        // The score fields are nullable; a missing part reads as null and fails the list
        // comparison.
        assertEquals(listOf(2, 1), listOf(match.score?.home?.live, match.score?.away?.live))

        val table = repository.tableItem("DFL-COM-000001").last().getOrThrow()
        assertEquals("DFL-CLU-000007", table.entries.first().club.dflDatalibraryClubId)
        assertEquals(listOf(1, 35), table.entries.first().let { listOf(it.rank, it.points) })

        // An unknown match id ends the flow with an error result carrying NotFoundException; the
        // cast fails the test for any other result.
        val missing = repository.matchById("DFL-COM-000001", "DFL-SEA-0001K9", "DFL-DAY-004C47", "DFL-MAT-XXXXXX").last()
        assertTrue((missing as Result.Error).throwable is FirebaseDataProvider.NotFoundException)
    }

    @Test
    fun apiAnswersBecomeModels() = runBlocking {
        val squad = repository.getSquad("DFL-CLU-000007").getOrThrow()
        // The first role group is the goalkeepers, and the name of its first person is checked.
        assertEquals(Role.GOALKEEPER, squad.squadRoles.first().role)
        assertEquals("Manuel Neuer", squad.squadRoles.first().persons.first().name)

        // An unknown club gives an error result instead of a thrown exception, since no getOrThrow
        // is called.
        assertTrue(repository.getSquad("DFL-CLU-XXXXXX") is Result.Error)
    }
}
