/*
 * Drives SDK pieces under Robolectric and checks what each one emits. It covers the system-event
 * tracker's launch, exit and crash events, a configuration broadcast reaching the screen mirror,
 * and frame callbacks feeding a ticker and a frame-rate meter. It also covers the user-agent
 * header on a networking client, the device-tier hardware map, and a clock fed from a queue of
 * readings. Tests that let the tracker install a default uncaught-exception handler restore the
 * previous one in a finally block, so later tests in the same JVM do not inherit it. Each test
 * builds its own objects and shares only the application context it registers on.
 */
package com.ixlalia.sdks

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.frame.FrameCallbackTicker
import app.frame.FrameRateMeter
import com.facebook.common.time.MonotonicClock
import com.facebook.react.modules.network.NetworkingModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.eventtrackers.AppCrashed
import com.lorrovia.sdk.ubform.eventengine.defaultevents.eventtrackers.AppStateChanged
import com.lorrovia.sdk.ubform.eventengine.defaultevents.eventtrackers.SystemEventTracker
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.SystemEvent
import expo.modules.androiduseragent.AndroidUserAgentPackage
import expo.modules.androiduseragent.AppUserAgent
import expo.modules.devicetier.DeviceTierModule
import mirror.ConfigReceiver
import mirror.FrameTicker
import mirror.ScreenMirror
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The SDK pieces outside the app's screens: the feedback SDK's system-event trackers, the mirror's
 *  receivers and frame callbacks, the Expo user-agent package and device-tier module, MonotonicClock. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkPiecesTest {
    /**
     * The tests register activity lifecycle callbacks, component callbacks and a broadcast
     * receiver on this context, and nothing unregisters them.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Wires an AppStateChanged into a SystemEventTracker and keeps each event's "systemEvent"
     * value in a list, in order. It registers the state object for activity and configuration
     * callbacks, then runs block with both. As the crash test shows, initialize() installs its own
     * default uncaught-exception handler, so the handler saved first is put back afterwards, even
     * when block throws.
     */
    private fun <T> withTracker(block: (AppStateChanged, MutableList<Any?>) -> T): T {
        // Saved before initialize() replaces it.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        try {
            val appState = AppStateChanged()
            val tracker = SystemEventTracker(appState, AppCrashed()).apply { initialize() }
            val events = mutableListOf<Any?>()
            // Only the "systemEvent" entry of each emitted map is kept, so assertions compare
            // plain SystemEvent lists.
            tracker.subscribeToAll { events += it["systemEvent"] }
            // The state object is registered only after the tracker is set up, so the activities
            // started in block are the first it sees.
            app.registerActivityLifecycleCallbacks(appState)
            app.registerComponentCallbacks(appState)
            return block(appState, events)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    /**
     * Launch is expected once and exit only when the last started activity stops. Started count
     * 0→1 reports the launch, 1→2 and 2→1 report nothing, and 1→0 reports the exit.
     */
    @Test
    fun systemEventsReportOneLaunchAndOneExit() = withTracker { _, events ->
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        first.pause().stop()
        assertEquals(listOf(SystemEvent.APP_LAUNCH), events)
        second.pause().stop()
        assertEquals(listOf(SystemEvent.APP_LAUNCH, SystemEvent.APP_EXIT), events)
    }

    /**
     * After onConfigurationChanged, the stop that takes the started count to zero is expected to
     * report no exit, so only the launch remains.
     */
    @Test
    fun aConfigurationChangeIsNoExit() = withTracker { appState, events ->
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        appState.onConfigurationChanged(Configuration())
        activity.pause().stop()
        assertEquals(listOf(SystemEvent.APP_LAUNCH), events)
    }

    @Test
    fun aCrashIsReportedAndHandedToThePreviousHandler() {
        val handled = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Set before the tracker is initialized, so this recorder is the handler the tracker finds
        // and passes crashes on to.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handled += e }
        try {
            val events = mutableListOf<Any?>()
            SystemEventTracker(AppStateChanged(), AppCrashed()).apply {
                initialize()
                subscribeToAll { events += it["systemEvent"] }
            }
            val crash = IllegalStateException("boom")
            // Invokes the installed handler directly on the current thread instead of throwing, so
            // the test thread keeps running.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
            assertEquals(listOf(SystemEvent.APP_CRASH), events)
            // The very same exception instance must reach the recorder, in addition to the crash
            // event.
            assertEquals(listOf<Throwable>(crash), handled)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test
    fun configurationBroadcastAsksTheMirrorForAFullCapture() {
        val mirror = ScreenMirror()
        // The receiver is registered for ACTION_CONFIGURATION_CHANGED only; any other broadcast
        // would not reach the mirror.
        app.registerReceiver(ConfigReceiver(mirror), IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED))
        app.sendBroadcast(Intent(Intent.ACTION_CONFIGURATION_CHANGED))
        // Robolectric delivers the broadcast through the main looper, so it must be idled before
        // the flag is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(mirror.fullCaptureNeeded)
    }

    @Test
    fun frameTickerRunsOncePerPendingFrame() {
        val frames = mutableListOf<Int>()
        val ticker = FrameTicker { frames += it }
        // Both flags are set before scheduleFrame(); after 100 ms of looper time exactly one
        // callback, with argument 1, is expected.
        ticker.running.set(true)
        ticker.pending.set(true)
        ticker.scheduleFrame()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf(1), frames)
    }

    @Test
    fun frameRateMeterSamplesEveryHalfSecondAndCountsJank() {
        val meter = FrameRateMeter(app).apply { running = true }
        val ticker = FrameCallbackTicker(meter)
        // doFrame takes nanosecond timestamps here, so one millisecond is 1,000,000.
        val ms = 1_000_000L
        var time = 1_000 * ms
        ticker.doFrame(time)
        // 24 frames 20 ms apart, then one 30 ms later: 26 frames in all.
        repeat(24) { time += 20 * ms; ticker.doFrame(time) }
        time += 30 * ms
        ticker.doFrame(time)
        // The span is 24 × 20 + 30 = 510 ms, so the expected rate is 26 / 0.51 s ≈ 50.98 fps. A
        // sample is expected only after more than half a second, which the last frame reaches.
        assertEquals(26 * 1e9 / (510 * ms), meter.fps, 0.01)
        // Only the 30 ms gap counts as jank; the 20 ms gaps do not.
        assertEquals(1, meter.jankFrames)
    }

    @Test
    fun userAgentPackageSendsTheAppsUserAgent() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("ok"))
            // Runs the package's lifecycle listeners as application start-up would, before the
            // client is created, so the client is expected to send the composed user agent.
            AndroidUserAgentPackage().createApplicationLifecycleListeners(app).forEach { it.onCreate(app) }
            val client = NetworkingModule.createClient()
            client.newCall(Request.Builder().url(server.url("/")).build()).execute().close()
            // The expected value comes from the same four inputs: app label, version name (empty
            // when null), device model and OS release.
            val expected = AppUserAgent.compose(
                app.applicationInfo.loadLabel(app.packageManager).toString(),
                app.packageManager.getPackageInfo(app.packageName, 0).versionName.orEmpty(),
                android.os.Build.MODEL,
                android.os.Build.VERSION.RELEASE,
            )
            assertEquals(expected, server.takeRequest().getHeader("User-Agent"))
            // The client created this way is also expected to have an HTTP cache.
            assertTrue(client.cache != null)
        }
    }

    @Test
    fun userAgentDropsSpacesFromTheNameAndNonAsciiCharacters() {
        // "My App" loses its space, and "Pixel ü" loses the non-ASCII ü but keeps the space before
        // it, giving "Pixel ".
        assertEquals("MyApp/1.0 (Pixel ; Android 14)", AppUserAgent.compose("My App", "1.0", "Pixel \u00fc", "14"))
    }

    @Test
    fun deviceTierReportsTheProcessors() {
        @Suppress("UNCHECKED_CAST")
        val hardware = DeviceTierModule().definition().call("getDeviceHardware") as Map<String, Int>
        // Only lower bounds are checked because the values depend on the host; a frequency of 0 is
        // accepted.
        assertTrue(hardware.getValue("processorCount") >= 1)
        assertTrue(hardware.getValue("maxFrequencyMhz") >= 0)
    }

    @Test
    fun monotonicClockNeverGoesBack() {
        // The reading 50 is behind 100 and is never returned; the second now() is expected to
        // yield the next reading, 120.
        val times = ArrayDeque(listOf(100L, 50L, 120L))
        val clock = MonotonicClock.of { times.removeFirst() }
        assertEquals(listOf(100L, 120L), listOf(clock.now(), clock.now()))
    }
}
