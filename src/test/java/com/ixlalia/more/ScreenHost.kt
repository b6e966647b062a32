package com.ixlalia.more

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.ixlalia.DFLApplication
import com.ixlalia.MainViewModel
import com.ixlalia.R
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Shows one destination of the app's nav graph (main_nav_graph) as MainActivity hosts its screens: in
 * a NavHostFragment, with the activity's MainViewModel started. Used while the graph's start
 * destination, the home screen, is not in the build (MainActivity cannot start without it). As
 * MainActivity does, it starts MainViewModel and the survey SDK; FirebaseApp starts as the manifest's
 * provider starts it.
 */
class ScreenHost(destination: Int, args: Bundle? = null) : AutoCloseable {

    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    private val navHost = NavHostFragment()

    val activity: AppCompatActivity get() = controller.get()
    val navController: NavController get() = navHost.navController
    val mainViewModel: MainViewModel

    /** The screen shown. */
    val fragment: Fragment get() = requireNotNull(navHost.childFragmentManager.primaryNavigationFragment)

    init {
        if (FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.ixlalia.firebaseinitprovider")
        }
        controller.get().setTheme(R.style.Theme_App)
        controller.setup()
        mainViewModel = activity.getViewModel<MainViewModel>().apply { init() }
        DFLApplication.instance.surveySdk.initSdk(activity, activity.supportFragmentManager, OkHttpClient())
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commitNow()
        val graph = navController.navInflater.inflate(R.navigation.main_nav_graph)
        graph.setStartDestination(destination)
        navController.setGraph(graph, args)
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(done: () -> Boolean) = waitUntil(done)

    /** Taps the view [id] of the screen shown. */
    fun tap(id: Int) {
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
    check(done()) { "not reached in 10 s" }
}

/** The first WebView in [view]'s tree. */
fun webViewOf(view: View): WebView? = when (view) {
    is WebView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewOf(view.getChildAt(it)) }
    else -> null
}
