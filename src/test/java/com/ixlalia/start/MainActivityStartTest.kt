/*
 * Launches MainActivity under Robolectric with a launcher or view intent and checks which
 * navigation destination it settles on. The first start is expected to land on the privacy intro,
 * each bottom-navigation tab on its own destination, and a deep link on the table screen. Setting
 * hasShownAppLaunch before launching skips the first-start flow.
 */
package com.ixlalia.start

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlalia.DFLApplication
import com.ixlalia.MainActivity
import com.ixlalia.R
import com.ixlalia.testing.startManifestProviders
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start: MainActivity as the launcher and a deep link open it, the first start goes through the launch flow. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    private val app = ApplicationProvider.getApplicationContext<DFLApplication>()

    /**
     * Starts the manifest providers before the activity. It then idles the main looper and sleeps
     * 100 ms, five times, so work finishing off the main thread can post back before check runs on
     * the activity.
     */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), check: (MainActivity) -> Unit) {
        startManifestProviders()
        ActivityScenario.launch<MainActivity>(intent.setClass(app, MainActivity::class.java)).use { scenario ->
            repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
            scenario.onActivity(check)
        }
    }

    @Test
    fun theFirstStartOpensThePrivacyIntro() = launch {
        assertEquals(R.id.privacyIntroFragment, it.navController.currentDestination?.id)
    }

    @Test
    fun theBottomNavigationOpensItsTabs() {
        app.hasShownAppLaunch = true
        launch { activity ->
            val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
            // Each tab is selected and idled before its destination is read, so the navigation it
            // triggers has run.
            listOf(R.id.matchesFragment, R.id.moreFragment, R.id.rootHomeFragment).forEach { tab ->
                bottomNavigation.selectedItemId = tab
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(tab, activity.navController.currentDestination?.id)
            }
        }
    }

    @Test
    fun aDeepLinkOpensItsScreen() {
        app.hasShownAppLaunch = true
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("bundesliga://app/table"))) {
            assertEquals(R.id.tableFragment, it.navController.currentDestination?.id)
        }
    }
}
