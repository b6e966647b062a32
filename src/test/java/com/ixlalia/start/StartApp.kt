package com.ixlalia.start

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixlalia.MainActivity
import com.ixlalia.testing.StandIns
import com.ixlalia.testing.startManifestProviders
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README, "Start the app"): launches the app from MainActivity under
 * Robolectric on the stand-ins and their sample data, optionally with an intent given by the
 * property start.link (an app link or a bundesliga://app/ deep link), and prints what the screen
 * then shows: its visible texts, and a PNG of the window (target/start/screen.png).
 * Not part of the default test run (the pom excludes it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        /**
         * Settling is 10 rounds of 200 ms, about two seconds. The screen is read once, with no
         * retry.
         */
        private const val SETTLE_ROUNDS = 10
        private const val SETTLE_MILLIS = 200L
        @BeforeClass
        @JvmStatic
        fun startServer() {
            val server = StandIns.server
            // Points the database base URL property at StandIns' server, without the trailing
            // slash that baseUrl("/") returns.
            System.setProperty("firebase.database.baseUrl", server.baseUrl("/").removeSuffix("/"))
        }
    }

    @Test
    fun start() {
        val link = System.getProperty("start.link")
        // A missing or blank start.link falls back to the launcher intent.
        val intent = if (link.isNullOrBlank()) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link))
        }.setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        startManifestProviders()

        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            repeat(SETTLE_ROUNDS) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(SETTLE_MILLIS)
            }
            // One more idle after the last sleep, so work posted during that sleep runs before the
            // screen is read.
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                // Prints the destination's label, or its id when it has no label.
                println("== screen: ${activity.navController.currentDestination?.label ?: activity.navController.currentDestination?.id}")
                visibleTexts(root).forEach { println("  $it") }
                screenshot(root)
            }
        }
    }

    private fun visibleTexts(view: View): List<String> = when {
        // A view that is not shown hides its whole subtree, so the subtree is pruned before
        // descending.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        // Newlines are flattened so each text prints on one line.
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString().replace('\n', ' '))
        else -> emptyList()
    }

    private fun screenshot(root: View) {
        try {
            // Both sides are at least 1, because a bitmap cannot be created with a zero size when
            // the window has no layout.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            val file = File("target/start/screen.png").apply { parentFile.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== window drawn to ${file.absolutePath}")
        } catch (e: Throwable) {
            println("== no window image here: $e")
        }
    }
}
