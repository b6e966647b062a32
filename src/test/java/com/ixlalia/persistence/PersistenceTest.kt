/*
 * Checks Persistence from the Koin GlobalContext without launching an activity: competition
 * selection and its observed values, club id lists, match subscriptions, the privacy default, the
 * age limit of a deferred deep link and the two push registration flags. valuesAfter collects what
 * a flow emits while its block runs, starting with the value already held, so each expected list
 * begins with the state before the change.
 */
package com.ixlalia.persistence

import com.ixlalia.DFLApplication.Companion.Competitions
import com.ixlalia.testing.valuesAfter
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersistenceTest {

    private val persistence = GlobalContext.get().get<Persistence>()

    @Test
    fun competitionAndClubSelections() {
        assertEquals(Competitions.BUNDESLIGA, persistence.currentCompetition)
        val seen = persistence.observeCurrentCompetition().valuesAfter {
            persistence.selectCompetition(Competitions.BUNDESLIGA2)
        }
        assertEquals(listOf(Competitions.BUNDESLIGA, Competitions.BUNDESLIGA2), seen)
        assertEquals(Competitions.BUNDESLIGA2, persistence.currentCompetition)

        persistence.favoriteClubDFLId = "DFL-CLU-000007"
        persistence.setFavAndFollowedClubsDFLIds(listOf("DFL-CLU-000007", "DFL-CLU-00000G", "DFL-CLU-000017"))
        // The followed list is the combined list without the favorite's id, in the remaining
        // order.
        assertEquals(listOf("DFL-CLU-00000G", "DFL-CLU-000017"), persistence.followedClubsDFLIds)
    }

    @Test
    fun matchSubscriptionsFollowTheServer() {
        persistence.subscribeMatch("DFL-MAT-J03XAA")
        val seen = persistence.observeSubscribedMatches().valuesAfter {
            persistence.subscribeMatch("DFL-MAT-J03XAB")
            persistence.unsubscribeMatch("DFL-MAT-J03XAA")
        }
        // Compared as sets because the order inside each stored value is not asserted; each
        // subscribe or unsubscribe adds one emitted value.
        assertEquals(
            listOf(setOf("DFL-MAT-J03XAA"), setOf("DFL-MAT-J03XAA", "DFL-MAT-J03XAB"), setOf("DFL-MAT-J03XAB")),
            seen.map { it.toSet() },
        )

        // A server refresh replaces the local subscriptions instead of merging: the earlier id is
        // gone.
        persistence.refreshSubscriptionsFromServer(listOf("DFL-MAT-J03XAC", "DFL-MAT-J03XAD"))
        assertEquals(setOf("DFL-MAT-J03XAC", "DFL-MAT-J03XAD"), persistence.subscribedMatches())
    }

    @Test
    fun defaultsAndFlagsThatOutliveTheirCause() {
        // With nothing stored the accepted privacy version reads as the text None.
        assertEquals("None", persistence.acceptedPrivacyVersion())

        persistence.setDeferredDeepLink("bundesliga://app/match/DFL-MAT-J03XAA")
        Thread.sleep(5) // the link is stamped with the wall clock
        assertEquals("bundesliga://app/match/DFL-MAT-J03XAA", persistence.getDeferredDeepLink(5.minutes))
        // With a 2 ms limit and at least 5 ms gone, the stored link counts as too old and reads
        // back empty.
        assertEquals("", persistence.getDeferredDeepLink(2.milliseconds))

        assertFalse(persistence.isPushInitiallyRegistered())
        persistence.registerPushEnabled(true)
        persistence.registerPushEnabled(false) // a re-registration that failed
        assertFalse(persistence.pushRegistered())
        // The initial-registration flag stays true after a later false, while pushRegistered
        // follows the last call.
        assertTrue(persistence.isPushInitiallyRegistered())
    }
}
