/*
 * Checks DFLFirebaseMessagingService and the PushManager held by DFLApplication: data messages
 * become notifications with deep links, a new token registers the device on StandIns.server, and
 * match subscriptions and retries give the expected results. Messages are passed straight to a
 * service built with Robolectric, and notifications are read from the shadow NotificationManager.
 * A notification's deep link is read from the saved intent of its content PendingIntent, and
 * open() starts MainActivity with that intent to see which screen it reaches. Requests are checked
 * through server.writes, and server.override changes the answers.
 */
package com.ixlalia.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.ixlalia.DFLApplication
import com.ixlalia.MainActivity
import com.ixlalia.MatchIdHolder
import com.ixlalia.R
import com.ixlalia.Resource
import com.ixlalia.persistence.Persistence
import com.ixlalia.testing.StandIns
import com.ixlalia.testing.startManifestProviders
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push messages become notifications that open their screen; the device and its subscriptions are kept with the push API stand-in. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val app = ApplicationProvider.getApplicationContext<Context>() as DFLApplication
    private val koin = GlobalContext.get()
    private val persistence = koin.get<Persistence>()
    private val server = StandIns.server
    /**
     * Built and created once per test instance; JUnit makes a new instance for each test.
     */
    private val service = Robolectric.buildService(DFLFirebaseMessagingService::class.java).create().get()
    /**
     * A getter, so each read returns the notifications posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * A match event message whose group key equals its match id, carrying the ids the match center
     * receives as arguments.
     */
    private val match = mapOf(
        "channelId" to "matchEvents", "group" to "DFL-MAT-J03XAB", "title" to "Goal!", "body" to "RBL 1:0 B04",
        "matchId" to "DFL-MAT-J03XAB", "matchDayId" to "DFL-DAY-004C47", "seasonId" to "DFL-SEA-0001K9",
        "competitionId" to "DFL-COM-000001", "priority" to "high",
    )

    /**
     * Wraps the map as the data of a RemoteMessage and hands it to the service on the calling
     * thread.
     */
    private fun receive(data: Map<String, String>) = service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(data).build())

    /** The destinations the notification's deep link opens, last one shown, and the arguments it passes. */
    private fun Notification.deepLink() = shadowOf(contentIntent).savedIntent.let {
        // The deep link id array runs from the graph down to the target, so last() is the screen
        // shown; both !! fail the test when the intent is not a navigation deep link.
        it.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS)!!.last() to it.getBundleExtra(NavController.KEY_DEEP_LINK_EXTRAS)!!
    }

    /** Taps the notification: MainActivity starts with its intent; returns the screen then shown. */
    private fun Notification.open(): Int? {
        // Manifest providers are started before building the activity, as OnboardingApp also does
        // before launching it.
        startManifestProviders()
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(contentIntent).savedIntent).setup().get()
        // Ten rounds of running the main looper with 50 ms sleeps between them let the activity
        // handle the deep link.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        return activity.navController.currentDestination?.id
    }

    /**
     * Polls every 50 ms for up to 10 s and returns quietly on timeout; the assertions after it
     * report the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(50)
    }

    @Test
    fun aMatchMessageShowsAGroupedNotificationOpeningTheMatchCenter() {
        receive(match)

        // A grouped message posts a summary plus the notification itself; the summary flag splits
        // the two.
        val (summaries, shown) = notifications.partition { it.flags and Notification.FLAG_GROUP_SUMMARY != 0 }
        assertEquals(1, summaries.size)
        val notification = shown.single()
        // The summary and the notification both carry the match channel and the match id as group.
        assertEquals(listOf("matchEvents", "matchEvents"), notifications.map { it.channelId })
        assertEquals(listOf("DFL-MAT-J03XAB", "DFL-MAT-J03XAB"), notifications.map { it.group })
        assertEquals("Goal!", notification.extras.getString(Notification.EXTRA_TITLE))
        val (destination, args) = notification.deepLink()
        assertEquals(R.id.matchCenterFragment, destination)
        assertEquals("DFL-DAY-004C47", args.getString("matchDayId"))
        assertEquals(R.id.matchCenterFragment, notification.open())
    }

    @Test
    fun anEarlierNotificationKeepsItsOwnScreenWhenAnotherArrives() {
        receive(match)
        receive(mapOf("channelId" to "editorialWeb", "title" to "News", "body" to "Kane extends", "contentUrl" to "{{baseUrl}}/web/news.html"))

        // The article message arrives second; the check is that the match notification's extras
        // still carry its own match id.
        val goal = notifications.single { it.flags and Notification.FLAG_GROUP_SUMMARY == 0 && it.channelId == "matchEvents" }
        val (destination, args) = goal.deepLink()
        assertEquals(R.id.matchCenterFragment, destination)
        assertEquals("DFL-MAT-J03XAB", args.getString("matchId"))
    }

    @Test
    fun aMessageOfTheMatchOnScreenIsNotShown() {
        // MatchIdHolder holds the match on screen; a message for that same match posts nothing,
        // not even a summary.
        koin.get<MatchIdHolder>().matchId = "DFL-MAT-J03XAB"
        receive(match)
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun anEditorialMessageOpensTheArticle() {
        receive(mapOf("channelId" to "editorialWeb", "title" to "News", "body" to "Kane extends", "contentUrl" to "{{baseUrl}}/web/news.html"))

        // The filter skips any summary, whether or not one was posted.
        val notification = notifications.single { it.flags and Notification.FLAG_GROUP_SUMMARY == 0 }
        assertEquals("editorialWeb", notification.channelId)
        val (destination, args) = notification.deepLink()
        assertEquals(R.id.articleFragment, destination)
        // The contentUrl reaches the article as articleUrl unchanged, placeholder included.
        assertEquals("{{baseUrl}}/web/news.html", args.getString("articleUrl"))
        assertEquals(R.id.articleFragment, notification.open())
    }

    @Test
    fun aNewTokenRegistersTheDeviceAndItsClubs() {
        // Clubs are stored before the token, so the registration that follows sends them.
        persistence.setFavAndFollowedClubsDFLIds(listOf("DFL-CLU-000007", "DFL-CLU-00000G"))
        service.onNewToken("fcm-token-1")
        val device = "/push/devices/${persistence.installationId()}"
        // Only the club write is awaited; the device registration is then looked up among the
        // recorded writes.
        waitFor { server.writes.any { it.path == "$device/club-subscriptions" } }

        val registration = server.writes.first { it.path == device }
        assertEquals("PUT", registration.method)
        assertTrue(registration.body, registration.body.contains("fcm-token-1"))
        assertTrue(persistence.pushRegistered())
        assertTrue(server.writes.first { it.path == "$device/club-subscriptions" }.body.contains("DFL-CLU-000007"))
    }

    @Test
    fun aRefusedRegistrationLeavesTheDeviceUnregistered() {
        // Every PUT answers 500 while other methods get the usual answers.
        server.override = { if (it.method == "PUT") MockResponse().setResponseCode(500) else null }
        app.prepareHttp()
        runBlocking { app.pushManager!!.registerDevice("fcm-token-2").await() }
        assertFalse(persistence.pushRegistered())
        // With the device unregistered, a match subscription reports false.
        assertFalse(runBlocking { app.pushManager!!.setMatchSubscription("DFL-MAT-J03XAB", true) })
    }

    @Test
    fun matchSubscriptionsAreSentAndReadBack() {
        app.prepareHttp()
        val pushManager = app.pushManager!!
        runBlocking { pushManager.registerDevice("fcm-token-3").await() }
        // the registration's club sync ends by reading the server's list back; let it land before subscribing
        waitFor { persistence.subscribedMatches().isNotEmpty() }

        assertTrue(runBlocking { pushManager.setMatchSubscription("DFL-MAT-J03XAA", true) })
        assertTrue(pushManager.isMatchSubscribed("DFL-MAT-J03XAA"))
        waitFor { server.writes.any { it.path.endsWith("/match-subscriptions/DFL-MAT-J03XAA") } }
        assertTrue(server.writes.any { it.path.endsWith("/match-subscriptions/DFL-MAT-J03XAA") })

        // Refreshing replaces the local set with the server's list, which holds only the J03XAB
        // match and not the one just added.
        assertEquals(Resource.Status.SUCCESS, runBlocking { pushManager.refreshMatchSubscriptions().await() }.status)
        assertEquals(setOf("DFL-MAT-J03XAB"), persistence.subscribedMatches().toSet())
    }

    @Test
    fun syncsAreRetriedWithGrowingDelaysUntilOneSucceeds() = runBlocking {
        var calls = 0
        var finals = 0
        val start = System.currentTimeMillis()
        val result = PushManager.retryIO(times = 5, initialDelay = 100, maxDelay = 150, finalBlock = { finals++ }) {
            calls++
            if (calls < 3) Resource.error<Unit>(null, null) else Resource.success(Unit)
        }
        assertEquals(Resource.Status.SUCCESS, result.status)
        assertEquals(3, calls)
        assertTrue(System.currentTimeMillis() - start >= 250)
        // finalBlock ran once for this retryIO call, which succeeded.
        assertEquals(1, finals)

        calls = 0
        // Every attempt fails: three calls, the error result comes back, and finalBlock still
        // runs, bringing finals to 2.
        val failed = PushManager.retryIO(times = 3, initialDelay = 10, finalBlock = { finals++ }) { calls++; Resource.error<Unit>(null, null) }
        assertEquals(Resource.Status.ERROR, failed.status)
        assertEquals(3, calls)
        assertEquals(2, finals)
    }
}
