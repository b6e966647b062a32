package com.ixlalia.onboarding

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixlalia.MainActivity
import com.ixlalia.MainViewModel
import com.ixlalia.testing.startManifestProviders
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

/** The app started from MainActivity on the stand-ins, with the device's network up. */
class OnboardingApp : AutoCloseable {

    private val scenario: ActivityScenario<MainActivity>
    lateinit var activity: MainActivity
        private set

    init {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Started before launch, as the system starts manifest providers before any activity.
        startManifestProviders()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // onActivity blocks until it has run, so activity is set before settle uses it.
        scenario.onActivity { activity = it }
        settle()
        // Network callbacks exist only once the launched activity has registered them.
        networkUp()
    }

    val navController: NavController get() = activity.navController
    /**
     * ViewModelProvider returns the activity's existing MainViewModel, the one its screens use.
     */
    val mainModel: MainViewModel get() = ViewModelProvider(activity)[MainViewModel::class.java]
    val destination: Int get() = requireNotNull(navController.currentDestination).id

    /** Waits until the app shows [screen] (a destination of the navigation graph). */
    fun waitForScreen(screen: Int) = waitFor(activity.resources.getResourceEntryName(screen)) { destination == screen }

    /** The device's connectivity callbacks learn that the network is up (or [lost]). */
    fun networkUp(lost: Boolean = false) {
        val cm = activity.getSystemService(ConnectivityManager::class.java)
        val network = cm.activeNetwork ?: ShadowNetwork.newInstance(1)
        shadowOf(cm).networkCallbacks.forEach { if (lost) it.onLost(network) else it.onAvailable(network) }
        settle()
    }

    fun <T : View> view(id: Int): T =
        activity.findViewById<T>(id) ?: throw AssertionError("no view ${activity.resources.getResourceEntryName(id)}")

    fun click(id: Int) = click(view<View>(id))

    fun click(view: View) {
        view.performClick()
        settle()
    }

    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /** Runs what the main thread has queued and its next frames, giving background work (HTTP to the stand-in server) [millis]. */
    fun settle(millis: Long = 300) {
        // Running the queue first starts background requests. The sleep lets them answer, and
        // idleFor then delivers results and frames.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(millis)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAMES_MILLIS))
    }

    /** Settles until [condition] holds, at most [seconds]. */
    fun waitFor(what: String, seconds: Int = 10, condition: () -> Boolean) {
        // Each round settles for 100 ms, so seconds * 10 rounds cover the limit.
        repeat(seconds * 10) {
            if (condition()) return
            settle(100)
        }
        // The failure message lists the back stack's destinations by name.
        if (!condition()) fail("timed out waiting for $what; shown: " + navController.currentBackStack.value.joinToString { activity.resources.getResourceEntryName(it.destination.id) })
    }

    override fun close() {
        scenario.close()
    }

    private companion object {
        const val FRAMES_MILLIS = 50L
    }
}
