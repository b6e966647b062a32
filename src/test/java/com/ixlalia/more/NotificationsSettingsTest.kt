/*
 * Tests the notification settings screen against the push preferences API of the test server. The
 * Before method stores logo URLs for two club ids, which are used as the followed clubs. The first
 * test loads the preferences, switches breaking news off, and checks that closing the host stores
 * the opt-outs and enqueues the unique preferences work. The second test makes the preferences API
 * fail and expects no adapter and nothing stored. The third checks that the permission sheet
 * appears only while the system reports notifications as disabled.
 */
package com.ixlalia.more

import android.app.NotificationManager
import android.content.Context
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ixlalia.R
import com.ixlalia.databinding.FragmentNotificationsSettingsBinding
import com.ixlalia.dialog.PermissionsBottomSheetFragment
import com.ixlalia.more.notifications.MatchNotificationsPreferencesAdapter
import com.ixlalia.more.notifications.NotificationsSettingsManager
import com.ixlalia.more.notifications.NotificationsSettingsWorker
import com.ixlalia.persistence.Persistence
import com.ixlalia.testing.StandIns
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsSettingsTest {

    private val server = StandIns.server
    private val persistence = GlobalContext.get().get<Persistence>()

    @Before
    fun followTwoClubs() {
        // Keys are club ids and values are logo URLs on the test server. These two entries are why
        // the club news list is expected to hold 2 rows.
        persistence.favAndFollowedClubLogoUrls = mapOf(
            "DFL-CLU-000007" to server.baseUrl("/images/fcb.png"),
            "DFL-CLU-00000G" to server.baseUrl("/images/bvb.png"),
        )
    }

    @Test
    fun preferencesComeFromThePushApiAndChangesAreSavedAsOptOuts() {
        ScreenHost(R.id.notificationsSettingsFragment).use { host ->
            val binding = FragmentNotificationsSettingsBinding.bind(host.fragment.requireView())
            // Polls until the API answer has filled the match list with its five rows; waitFor
            // throws after 10 s if that never happens.
            host.waitFor { binding.rvPreferences.adapter?.itemCount == 5 }
            // the server's opt-outs: red cards and the second club; breaking news stays on
            val matches = (binding.rvPreferences.adapter as MatchNotificationsPreferencesAdapter).preferences
            // Among the match rows only matches_redCard is unchecked, so it is the only match
            // opt-out that came from the server.
            assertEquals(listOf("matches_redCard"), matches.filterNot { it.setting.isChecked }.map { it.setting.id })
            assertEquals(2, binding.rvClubNewsPreferences.adapter?.itemCount)
            assertTrue(binding.swBreakingNews.isChecked)

            // Turning breaking news off is what adds "editorial" to the set saved when the host
            // closes.
            binding.swBreakingNews.isChecked = false
        } // leaving the screen saves: the opt-outs are kept and handed to NotificationsSettingsWorker
        // The expected set is the two server opt-outs plus "editorial" from the switch; comparing
        // sets ignores order and duplicates.
        assertEquals(setOf("editorial", "matches_redCard", "editorial_DFL-CLU-00000G"), persistence.getNotificationsSettings().toSet())
        val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
            .getWorkInfosForUniqueWork(NotificationsSettingsManager.NOTIFICATIONS_PREFERENCES_WORK_TAG).get().single()
        assertTrue(NotificationsSettingsWorker::class.java.name in work.tags)
        // Three states are accepted because the worker may be queued, running or finished by the
        // time the test reads it.
        assertTrue(work.state == WorkInfo.State.ENQUEUED || work.state == WorkInfo.State.RUNNING || work.state == WorkInfo.State.SUCCEEDED)
    }

    @Test
    fun aFailingPushApiShowsNoPreferencesAndSavesNothing() {
        // Only paths containing /preferences/ get a 503; the override returns null for every other
        // request.
        server.override = { if (it.path.orEmpty().contains("/preferences/")) MockResponse().setResponseCode(503) else null }
        ScreenHost(R.id.notificationsSettingsFragment).use { host ->
            val binding = FragmentNotificationsSettingsBinding.bind(host.fragment.requireView())
            // The loading indicator being hidden marks that the failed load has ended.
            host.waitFor { !binding.pbLoadingIndicator.isVisible }
            assertEquals(null, binding.rvPreferences.adapter)
        }
        // nothing loaded, so the switches' defaults are not saved over the user's settings
        assertTrue(persistence.getNotificationsSettings().isEmpty())
    }

    @Test
    fun withNotificationsOffTheScreenAsksForThePermission() {
        val notifications = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        // Robolectric's NotificationManager shadow reports notifications off, so the sheet is
        // expected in the parent fragment manager. The flag is set back to true before the second
        // host opens.
        shadowOf(notifications).setNotificationsEnabled(false)
        ScreenHost(R.id.notificationsSettingsFragment).use { host ->
            host.waitFor { host.fragment.parentFragmentManager.fragments.any { it is PermissionsBottomSheetFragment } }
        }
        shadowOf(notifications).setNotificationsEnabled(true)
        ScreenHost(R.id.notificationsSettingsFragment).use { host ->
            val binding = FragmentNotificationsSettingsBinding.bind(host.fragment.requireView())
            // Waiting for the adapter makes sure loading has finished before the test asserts that
            // no sheet was added.
            host.waitFor { binding.rvPreferences.adapter != null }
            assertFalse(host.fragment.parentFragmentManager.fragments.any { it is PermissionsBottomSheetFragment })
        }
    }
}
