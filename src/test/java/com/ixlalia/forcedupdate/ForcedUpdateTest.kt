/*
 * Starts the app under Robolectric while Remote Config's active values say hasForcedUpdate is
 * true. It checks that MainActivity navigates to the forced-update screen, whose button starts a
 * VIEW intent for the store page in the store's package. It also checks that back keeps the user
 * on that screen until nothing is left under it. @Before writes a temporary copy of the default
 * config file with the flag flipped, names it in a system property, and fetches and activates it.
 * @After clears the property and activates again, so later tests see the default values. The store
 * intent is registered with the shadow package manager before launch so that it resolves.
 */
package com.ixlalia.forcedupdate

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.navOptions
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixlalia.DFLApplication
import com.ixlalia.MainActivity
import com.ixlalia.R
import com.ixlalia.more.waitUntil
import com.ixlalia.testing.clickableNode
import com.ixlalia.testing.composeNodes
import com.ixlalia.testing.labels
import com.ixlalia.testing.settle
import com.ixlalia.testing.startManifestProviders
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A returning user starts the app while Remote Config says that this version must be updated. */
@RunWith(RobolectricTestRunner::class)
class ForcedUpdateTest {

    /**
     * The application context, cast to the app's own class, so that hasShownAppLaunch can be set.
     */
    private val app = ApplicationProvider.getApplicationContext<DFLApplication>()

    @Before
    fun forceUpdate() = remoteConfigFile(
        File.createTempFile("remote-config", ".json").apply {
            // The copy is removed when the JVM exits rather than after the test.
            deleteOnExit()
            // The match is exact text with one space after the colon. If the default file spells
            // the entry any other way, the copy is unchanged and no update is forced.
            writeText(File(FirebaseRemoteConfig.DEFAULT_FILE).readText().replace("\"hasForcedUpdate\": false", "\"hasForcedUpdate\": true"))
        }.path,
    )

    @After
    fun sampleRemoteConfig() = remoteConfigFile(null)

    // the values of the file become the active ones, as in a session after the app fetched them
    private fun remoteConfigFile(path: String?) {
        // null stands for "back to the default file": the property is removed rather than set.
        if (path == null) System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY) else System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, path)
        // fetch comes before activate, so the values read from the named file become the active
        // ones.
        FirebaseRemoteConfig.getInstance().apply { fetch(); activate() }
    }

    @Test
    fun theAppShowsTheForcedUpdateScreenWhoseButtonOpensTheStorePage() {
        // The package is set on the intent so that only the store app can handle it. The
        // assertions below compare against this intent's data.
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixlalia"))
            .setPackage("com.android.vending")
        // Without this resolve info the shadow package manager would find no activity for the
        // store intent.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            store,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" } },
        )
        startManifestProviders()
        // Marks the launch flow as done, so that MainActivity goes straight to its usual start
        // instead of the launch screens.
        app.hasShownAppLaunch = true
        ActivityScenario.launch<MainActivity>(Intent(Intent.ACTION_MAIN).setClass(app, MainActivity::class.java)).use { scenario ->
            scenario.onActivity { activity ->
                waitUntil { activity.navController.currentDestination?.id == R.id.forcedUpdateFragment }
                // The screen is written in Compose, so the title is looked up among the semantics
                // nodes under the decor view.
                waitUntil { composeNodes(activity.window.decorView).any { app.getString(R.string.forcedupdate_title) in labels(it) } }
                // The button's label is shown in upper case, so the string resource is upper-cased
                // to match. The OnClick semantics action is invoked directly instead of simulating
                // a touch.
                clickableNode(activity.window.decorView, app.getString(R.string.forcedupdate_button).uppercase())!!
                    .config[SemanticsActions.OnClick].action!!.invoke()

                // nextStartedActivity consumes the intent the button started, taking it from the
                // activity's shadow.
                val started = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, started.action)
                assertEquals(store.data, started.data)
                assertEquals("com.android.vending", started.`package`)

                // back does not lead into the outdated app: the home screen under it stays hidden
                activity.onBackPressedDispatcher.onBackPressed()
                // Lets the back press and any navigation it causes run before the destination is
                // read.
                settle(2)
                assertEquals(R.id.forcedUpdateFragment, activity.navController.currentDestination?.id)
                assertFalse(activity.isFinishing)

                // with nothing under it, back closes the app
                activity.navController.navigate(R.id.forcedUpdateFragment, null, navOptions { popUpTo(activity.navController.graph.id) { inclusive = true } })
                settle(2)
                activity.onBackPressedDispatcher.onBackPressed()
                // With no entry below, the back press goes to the activity, which finishes.
                assertTrue(activity.isFinishing)
            }
        }
    }
}
