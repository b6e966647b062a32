package com.ixlalia.club

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixlalia.DFLApplication
import com.ixlalia.MainActivity
import com.ixlalia.R
import com.ixlalia.home.HomeItemCell
import com.ixlalia.home.HomeItemsAdapter
import com.ixlalia.testing.startManifestProviders
import org.robolectric.Shadows.shadowOf

/** The app started as a user who has gone through the launch flow: MainActivity on the home feed. */
fun launchApp(block: (ActivityScenario<MainActivity>) -> Unit) {
    val app = ApplicationProvider.getApplicationContext<DFLApplication>()
    startManifestProviders()
    // Marks the launch flow as done, so MainActivity opens straight on the home feed.
    app.hasShownAppLaunch = true
    // use closes the scenario after block, even if block throws.
    ActivityScenario.launch<MainActivity>(Intent(Intent.ACTION_MAIN).setClass(app, MainActivity::class.java)).use {
        settle()
        block(it)
    }
}

/** Runs the main looper while the stand-ins answer. */
fun settle(rounds: Int = 10) = repeat(rounds) {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(200)
}

fun visibleTexts(view: View): List<String> = when {
    // Hidden views are skipped along with all their children.
    !view.isShown -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
    else -> emptyList()
}

/** Taps the shown view (or its nearest clickable parent) showing [text], of the id [id] when given. */
fun tapText(root: View, text: String, id: Int? = null) {
    fun find(view: View): TextView? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text && (id == null || view.id == id) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var target: View = requireNotNull(find(root)) { "no \"$text\" in ${visibleTexts(root)}" }
    // Climbs to the nearest clickable ancestor, since the text inside a clickable row has no click
    // of its own.
    while (!target.isClickable) target = target.parent as View
    target.performClick()
    settle()
}

/** From the home feed's table snippet: taps FC Bayern's row, which opens its club page. */
fun openBayernFromHomeTable(activity: MainActivity) {
    val feed = activity.findViewById<RecyclerView>(R.id.rv_home_screen_items)
    // the feed's cells may still be arriving: scroll to the table cell again until its rows are shown
    com.ixlalia.testing.waitFor {
        // indexOfFirst gives -1 while the table cell is absent. The scroll is repeated on every
        // poll until the rows are shown.
        feed.scrollToPosition((feed.adapter as HomeItemsAdapter).allHomeViewItems.indexOfFirst { it is HomeItemCell.TableCarousel })
        activity.findViewById<View?>(R.id.tv_club_three_letter_code)?.isShown == true
    }
    // Limited to the three-letter-code id, so "FCB" shown anywhere else is not tapped.
    tapText(activity.window.decorView, "FCB", R.id.tv_club_three_letter_code)
}
