package com.ixlalia.videos

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixlalia.DFLApplication
import com.ixlalia.MainActivity
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.R
import com.ixlalia.TriggerName
import com.ixlalia.account.model.Token
import com.ixlalia.persistence.EncryptedPersistence
import com.ixlalia.testing.StandIns
import com.ixlalia.testing.startManifestProviders
import com.ixlalia.videos.hub.VideoHubFragment
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The video screens from the app's start, on the stand-in server's sample playlists (stubs/data/api/v2/playlists). */
@RunWith(RobolectricTestRunner::class)
class VideoScreensTest {

    private val server = StandIns.server

    @Before
    fun startApp() {
        // Marks the launch flow as done, as for a returning user, so the deep link reaches its own
        // destination.
        ApplicationProvider.getApplicationContext<DFLApplication>().hasShownAppLaunch = true
        // Robolectric does not create the manifest's content providers, so FirebaseApp and
        // WorkManager are set up here before any activity starts.
        startManifestProviders()
    }

    /**
     * Token fields, in order: type "Bearer", 3600, an empty value, access "access", refresh
     * "refresh". The live stream test expects the header "Bearer access", built from the first and
     * fourth.
     */
    private fun signIn() =
        GlobalContext.get().get<EncryptedPersistence>().storeToken(Token("Bearer", 3600, "", "access", "refresh"))

    private fun launch(link: String): ActivityScenario<MainActivity> {
        // The activity class is set explicitly, so the VIEW intent reaches MainActivity without
        // needing intent resolution.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        // Settles before returning, so the first screen's data is loaded; callers close the
        // scenario through use.
        return ActivityScenario.launch<MainActivity>(intent).also { settle() }
    }

    // The playlists load on background threads: give them time, and the main looper its frames
    private fun settle() = repeat(SETTLE_ROUNDS) {
        // Each round moves the looper's clock 100 ms and gives background threads 100 ms of real
        // time: with 20 rounds, about two seconds of each.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    /**
     * onActivity runs the block on the main thread before returning, so the captured activity is
     * set; requireNotNull fails if it was not.
     */
    private fun ActivityScenario<MainActivity>.activity(): MainActivity {
        var activity: MainActivity? = null
        onActivity { activity = it }
        return requireNotNull(activity)
    }

    /**
     * Null while the nav controller has no current destination.
     */
    private fun MainActivity.destination() = navController.currentDestination?.id

    /** The first clip row of a carousel of the video hub (the rows of the innermost list take the taps). */
    private fun firstClip(view: View): View? = when {
        // A clickable view whose parent is a RecyclerView is a row of a list. The check runs
        // before the recursion, so a clickable outer row would win over its inner rows; otherwise
        // the children are searched depth-first, first child first.
        view.hasOnClickListeners() && view.parent is RecyclerView -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstClip(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Fails if the PlayerView has no player attached.
     */
    private fun MainActivity.player(id: Int): Player = requireNotNull(findViewById<PlayerView>(id).player)

    /**
     * The primary navigation fragment is the NavHostFragment, and its first child fragment must be
     * the hub, or the cast throws.
     */
    private fun MainActivity.videoHub() =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first() as VideoHubFragment

    /**
     * The land qualifier starts the screen in landscape, so the later turn back to portrait can be
     * observed.
     */
    @Test
    @Config(qualifiers = "land")
    fun aClipOfTheHubPlaysInThePlayerAndLeavingTurnsBackToPortrait() {
        signIn()
        launch("bundesliga://app/videohub").use { scenario ->
            val activity = scenario.activity()
            val hub = activity.findViewById<RecyclerView>(R.id.rv_video_hub)
            // goal clips, shorts and highlights, in the hub's order
            assertEquals(3, hub.adapter?.itemCount)

            // Taps the first clip of the first carousel.
            firstClip(hub.getChildAt(0))!!.performClick()
            settle()
            assertEquals(R.id.videoPlayerFragment, activity.destination())
            val player = activity.player(R.id.spv_video_player)
            assertEquals("gcJ03XAA01", player.currentMediaItem?.mediaId)
            assertEquals(server.baseUrl("/v2/videos/gcJ03XAA01.mp4"), player.currentMediaItem?.localConfiguration?.uri.toString())
            assertTrue(player.playWhenReady)

            // Back leaves the player and returns to the hub.
            activity.onBackPressedDispatcher.onBackPressed()
            settle()
            assertEquals(R.id.videoHubFragment, activity.destination())
            // After leaving the player, the activity asks for portrait again.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        }
    }

    @Test
    fun everyCarouselOfTheHubShowsItsClipsWithTheirDay() {
        signIn()
        launch("bundesliga://app/videohub").use { scenario ->
            val hub = scenario.activity().findViewById<RecyclerView>(R.id.rv_video_hub)
            // Scrolling to each position makes the RecyclerView bind that row;
            // findViewHolderForAdapterPosition gives null for rows that are not bound, hence the
            // settle and requireNotNull.
            val rows = (0 until hub.adapter!!.itemCount).map { position ->
                hub.scrollToPosition(position)
                settle()
                requireNotNull(hub.findViewHolderForAdapterPosition(position)).itemView.also { row ->
                    assertTrue(firstClip(row) != null)
                }
            }
            // the highlights' clip shows the day it was published (pubdate: seconds since the epoch)
            assertEquals("06.12.2025", rows.last().findViewById<TextView>(R.id.tv_date).text.toString())
        }
    }

    @Test
    fun seeAllOpensTheWholePlaylistAsAList() {
        signIn()
        launch("bundesliga://app/videohub").use { scenario ->
            val activity = scenario.activity()
            // The "all clips" view of the first carousel row opens its playlist.
            activity.findViewById<RecyclerView>(R.id.rv_video_hub).getChildAt(0)
                .findViewById<View>(R.id.tv_all_clips).performClick()
            settle()
            assertEquals(R.id.allVideosFragment, activity.destination())
            val list = activity.findViewById<RecyclerView>(R.id.rv_videos)
            // The first playlist of the sample data holds two clips.
            assertEquals(2, list.adapter?.itemCount)
            // the first goal's pubdate, 1765043700 seconds, read as the hub reads it
            val date = requireNotNull(list.findViewHolderForAdapterPosition(0)).itemView.findViewById<TextView>(R.id.tv_date)
            assertEquals("06.12.2025", date.text.toString())
        }
    }

    @Test
    fun signedOutTheHubAsksForALoginAndLeadsToTheLoginWall() {
        // No token is stored, so the hub is signed out.
        launch("bundesliga://app/videohub").use { scenario ->
            val activity = scenario.activity()
            // isShown holds only if the view and all of its ancestors are visible.
            assertTrue(activity.findViewById<View>(R.id.ll_login_required).isShown)

            // Tapping the explanation leads to the login wall.
            activity.findViewById<View>(R.id.ll_login_explanation).performClick()
            settle()
            assertEquals(R.id.loginWallFragment, activity.destination())
        }
    }

    @Test
    fun shortsPlayInTheShortsPlayerAndCanBeShared() {
        signIn()
        launch("bundesliga://app/videohub").use { scenario ->
            val activity = scenario.activity()
            // Calls the hub's click handler directly, choosing a shorts playlist with auto-play
            // off and a given clip.
            activity.videoHub().onVideoClipClick(
                playlistType = PlaylistType.Shorts(isAutoPlayEnabled = false),
                mediaId = "shJ03XAB01",
                triggerName = TriggerName.CAROUSEL,
            )
            settle()
            assertEquals(R.id.shortsPlayerFragment, activity.destination())
            val player = activity.player(R.id.spv_video_player)
            // The whole shorts playlist is loaded into the player (two items), with the chosen
            // clip current.
            assertEquals(2, player.mediaItemCount)
            assertEquals("shJ03XAB01", player.currentMediaItem?.mediaId)
            // without auto-play a short repeats until the user swipes on
            assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)

            // The share is started for a result, so the chooser intent is read from the shadow
            // activity's record of such starts.
            activity.findViewById<View>(R.id.ib_share).performClick()
            val share = shadowOf(activity).nextStartedActivityForResult?.intent
            assertEquals(Intent.ACTION_CHOOSER, share?.action)
        }
    }

    @Test
    fun theLiveStreamPlaysTheDrmStreamOfThePlayoutInLandscape() {
        signIn()
        launch("bundesliga://app/videohub").use { scenario ->
            val activity = scenario.activity()
            // Navigates by the generated global action, passing the match id.
            activity.navController.navigate(MainNavGraphDirections.globalActionToLiveStreamFragment("DFL-MAT-J03XAB"))
            settle()
            // The live stream asks for sensor landscape.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
            // single requires exactly one DRM token request; none or several fail the test.
            val playout = server.requests.single { it.path == "/playout/playout-api/drm-tokens" }
            // The playout request carries the match id and the Authorization header built from the
            // stored token.
            assertEquals("DFL-MAT-J03XAB", playout.headers["x-match-id"])
            assertEquals("Bearer access", playout.headers["Authorization"])

            val item = activity.player(R.id.live_stream_video_player).currentMediaItem?.localConfiguration
            // The stream manifest URI is built on the server's base URL and the match id.
            assertEquals(server.baseUrl("/v2/live/DFL-MAT-J03XAB/manifest.mpd"), item?.uri.toString())
            assertEquals("drm-token-DFL-MAT-J03XAB", item?.drmConfiguration?.licenseRequestHeaders?.values?.single())
        }
    }

    @Test
    fun aRefusedPlayoutShowsTheErrorScreen() {
        signIn()
        // Only the DRM token path gets a 403; every other path gets null from the override.
        server.override = { if (it.requestUrl?.encodedPath == "/playout/playout-api/drm-tokens") MockResponse().setResponseCode(403) else null }
        launch("bundesliga://app/videohub").use { scenario ->
            val activity = scenario.activity()
            activity.navController.navigate(MainNavGraphDirections.globalActionToLiveStreamFragment("DFL-MAT-J03XAB"))
            settle()
            assertTrue(activity.findViewById<View>(R.id.live_stream_error_screen).isShown)
            // On a refused playout the player is GONE and the error screen is shown.
            assertEquals(View.GONE, activity.findViewById<View>(R.id.live_stream_video_player).visibility)
        }
    }

    @Test
    fun aHubWithoutPlaylistsShowsTheErrorView() {
        signIn()
        // The hub's configuration comes back as an empty JSON array, so there are no playlists.
        server.override = { if (it.requestUrl?.encodedPath == "/core/videohub") MockResponse().setBody("[]") else null }
        launch("bundesliga://app/videohub").use { scenario ->
            val activity = scenario.activity()
            assertTrue(activity.findViewById<View>(R.id.error_view).isShown)
            // With no playlists, no playlist request is made at all.
            assertTrue(server.requests.none { it.path.startsWith("/v2/playlists/") })
        }
    }

    private companion object {
        /**
         * Rounds of settle: 20 rounds of 100 ms each.
         */
        const val SETTLE_ROUNDS = 20
    }
}
