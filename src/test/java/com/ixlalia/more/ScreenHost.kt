package com.ixlalia.more

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.ixlalia.DFLApplication
import com.ixlalia.MainActivity
import com.ixlalia.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app from its start: MainActivity launched (the launch flow of privacy, clubs and login gone
 * through), its home screen shown, then the More screen opened from the bottom navigation and, when
 * [destination] is another screen, that screen opened as the app's navigation opens it.
 */
class ScreenHost(destination: Int = R.id.moreFragment, args: Bundle? = null) : AutoCloseable {

    private val app = ApplicationProvider.getApplicationContext<DFLApplication>()
    /**
     * ACTION_MAIN starts the activity as the launcher does, not through a deep link.
     */
    val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).setClass(app, MainActivity::class.java))

    val activity: MainActivity get() = controller.get()
    val navController: NavController get() = activity.navController

    /** The screen shown. */
    val fragment: Fragment
        get() = requireNotNull(
            (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment,
        )

    init {
        // FirebaseApp starts as the manifest's provider starts it
        if (FirebaseApp.getApps(app).isEmpty()) {
            // Firebase is initialised once per process. A later host skips the provider when an
            // app already exists.
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.ixlalia.firebaseinitprovider")
        }
        // Counts the launch flow as shown, so setup lands on home rather than on the onboarding
        // screens.
        app.hasShownAppLaunch = true
        controller.setup()
        waitFor { navController.currentDestination?.id == R.id.rootHomeFragment }
        // Selecting the item navigates as a tap on the bottom bar would.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.moreFragment
        waitFor(::destinationShown)
        if (destination != R.id.moreFragment) {
            // Navigated from More, so popping the back stack returns there.
            navController.navigate(destination, args)
            waitFor(::destinationShown)
        }
    }

    // the fragment of the current destination is shown with its view
    private fun destinationShown(): Boolean {
        val shown = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment ?: return false
        val destination = navController.currentDestination as? FragmentNavigator.Destination ?: return false
        // The destination changes before the fragment transaction commits. Matching class names
        // waits out that gap, and the view check keeps requireView and tap from failing.
        return shown.javaClass.name == destination.className && shown.view != null
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(done: () -> Boolean) = waitUntil(done)

    /** Taps the view [id] of the screen shown. */
    fun tap(id: Int) {
        // performClick runs listeners at once. idle lets the navigation they queue run.
        fragment.requireView().findViewById<View>(id).performClick()
        idle()
    }

    override fun close() {
        controller.pause().stop().destroy()
        idle()
    }
}

/** Lets the main looper, frames, background loads and work run until [done] holds (at most 10 s). */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        // Each round advances looper time by 20 ms for posted and delayed messages, then sleeps 20
        // ms so background threads progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
    // A last check after the deadline, so a condition reached in the final round still passes.
    check(done()) { "not reached in 10 s" }
}

/** The first WebView in [view]'s tree. */
fun webViewOf(view: View): WebView? = when (view) {
    is WebView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewOf(view.getChildAt(it)) }
    else -> null
}
