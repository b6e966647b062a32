package com.ixlalia.onboarding

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixlalia.MainActivity
import com.ixlalia.MainViewModel
import com.ixlalia.R
import com.ixlalia.testing.startManifestProviders
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

/**
 * The app started from MainActivity on the stand-ins, with the device's network up.
 *
 * Screens of other features that are not in the build yet (HomeFragment among them) show an empty
 * Fragment, so their destinations are reached but not shown. While HomeFragment is missing, its
 * launch flow doesn't run: [fromHome] then takes the step it takes.
 */
class OnboardingApp : AutoCloseable {

    private val scenario: ActivityScenario<MainActivity>
    lateinit var activity: MainActivity
        private set

    init {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // WorkManager runs work at once only in the app's default process; Robolectric names no process
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
        startManifestProviders()
        app.registerActivityLifecycleCallbacks(ScreensNotInTheBuild)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity { activity = it }
        settle()
        networkUp()
    }

    val navController: NavController get() = activity.navController
    val mainModel: MainViewModel get() = ViewModelProvider(activity)[MainViewModel::class.java]
    val destination: Int get() = requireNotNull(navController.currentDestination).id

    /** The onboarding step home's launch flow takes: [step] from the home screen, unless HomeFragment took it. */
    fun fromHome(step: NavDirections) {
        settle()
        if (!homeInTheBuild && destination == R.id.rootHomeFragment) {
            navController.navigate(step)
            settle()
        }
    }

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
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(millis)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAMES_MILLIS))
    }

    /** Settles until [condition] holds, at most [seconds]. */
    fun waitFor(what: String, seconds: Int = 10, condition: () -> Boolean) {
        repeat(seconds * 10) {
            if (condition()) return
            settle(100)
        }
        if (!condition()) fail("timed out waiting for $what")
    }

    override fun close() {
        scenario.close()
        ApplicationProvider.getApplicationContext<Application>().unregisterActivityLifecycleCallbacks(ScreensNotInTheBuild)
    }

    private object ScreensNotInTheBuild : FragmentFactory(), Application.ActivityLifecycleCallbacks {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (inTheBuild(className)) super.instantiate(classLoader, className) else Fragment()

        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
            (activity as? FragmentActivity)?.supportFragmentManager?.fragmentFactory = this
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityResumed(activity: Activity) = Unit
        override fun onActivityPaused(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) = Unit
    }

    companion object {
        private fun inTheBuild(className: String) =
            runCatching { Class.forName(className, false, OnboardingApp::class.java.classLoader) }.isSuccess

        private const val FRAMES_MILLIS = 50L

        val homeInTheBuild = inTheBuild("com.ixlalia.home.HomeFragment")
    }
}
