/*
 * Checks that the squad and club profile view models end in State.Error when the StandIns server's
 * answer is empty or fails. Each test installs a single override for one path, calls the load
 * method, runs the main looper with settle and reads observableViewState. Before and after every
 * test, the override and the repository's cache are dropped.
 */
package com.ixlalia.club

import com.ixlalia.State
import com.ixlalia.club.profile.ClubProfileViewModel
import com.ixlalia.club.squad.SquadViewModel
import com.ixlalia.repository.Repository
import com.ixlalia.testing.StandIns
import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** What the squad and profile tabs show when the stand-in's answer is empty or fails: the error state. */
@RunWith(RobolectricTestRunner::class)
class ClubRulesTest {

    private val koin = GlobalContext.get()

    private fun answer(path: String, response: MockResponse) {
        StandIns.server.override = { if (it.path == path) response else null }
    }

    /**
     * Clearing the cache keeps an answer cached by an earlier load or test from being served
     * instead of the overridden one, since both loads use the same club id.
     */
    @Before
    @After
    fun dropOverrideAndCachedAnswers() {
        StandIns.server.override = null
        koin.get<Repository>().clearCache()
    }

    @Test
    fun aSquadWithoutPlayersOrNoAnswerIsAnError() {
        val squad = koin.get<SquadViewModel>()
        // The empty squadRoles array comes with status 200, so the error here comes from the empty
        // content, not the transport.
        answer("/core/club/DFL-CLU-000007/squad", MockResponse().setBody("""{"squadRoles": []}"""))
        squad.loadSquad("DFL-CLU-000007")
        settle()
        assertTrue(squad.observableViewState.value!!.state is State.Error)

        answer("/core/club/DFL-CLU-000007/squad", MockResponse().setResponseCode(500))
        squad.loadSquad("DFL-CLU-000007")
        settle()
        assertTrue(squad.observableViewState.value!!.state is State.Error)
    }

    @Test
    fun aClubPageWithoutProfileSectionsIsAnError() {
        val profile = koin.get<ClubProfileViewModel>()
        // Starts from the sample page file and replaces only the profile with empty sections, so
        // the rest of the page stays as the sample has it.
        val page = JSONObject(StandIns.server.dataDir.resolve("core/club/page/DFL-CLU-000007.json").readText())
            .put("profile", JSONObject().put("sections", JSONArray()))
        answer("/core/club/page/DFL-CLU-000007", MockResponse().setBody(page.toString()))
        profile.loadClubProfile("DFL-CLU-000007", "en")
        settle()
        assertTrue(profile.observableViewState.value!!.state is State.Error)
    }
}
