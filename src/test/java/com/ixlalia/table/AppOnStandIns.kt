package com.ixlalia.table

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixlalia.DFLApplication
import com.ixlalia.MainActivity
import com.ixlalia.R
import com.ixlalia.firebase.FirebaseService
import com.ixlalia.testing.startManifestProviders
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app on the stand-ins (StandIns' server, set up per test) for the table and stats tests: started as a
 * returning user whose launch flow is done and whose database connection state is known, then launched
 * from MainActivity.
 */
object AppOnStandIns {

    fun prepare() {
        startManifestProviders()
        // Fetched from Koin so the FirebaseService exists before any launch.
        GlobalContext.get().get<FirebaseService>()
        DFLApplication.instance.hasShownAppLaunch = true
        settle()
    }

    /** Launches MainActivity (with [link] as a deep link when given), lets it settle and runs [block] on it. */
    fun launch(link: String? = null, block: (MainActivity) -> Unit) {
        // Without a link, a plain MAIN intent is used.
        val intent = (link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) } ?: Intent(Intent.ACTION_MAIN))
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            settle()
            scenario.onActivity(block)
        }
    }

    /** Runs what the main looper has, frames included, while background work (HTTP, diffing) finishes. */
    fun settle() = repeat(6) {
        // Six rounds of 50 ms of looper time plus a 50 ms real sleep, about 300 ms in all. idleFor
        // advances the clock, so delayed messages and frames run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    fun MainActivity.shownFragment(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** Runs [block] with [value] written at [path] of the Realtime Database stand-in, then writes back what was there. */
    fun withNode(path: String, value: Any?, block: () -> Unit) {
        val ref = FirebaseDatabase.getInstance("test").getReference(path)
        var original: Any? = null
        val reader = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                original = snapshot.value
            }

            override fun onCancelled(error: DatabaseError) = Unit
        }
        // The current value is read once by a listener removed after settling. If no answer comes,
        // original stays null and the node is removed on restore.
        ref.addValueEventListener(reader)
        settle()
        ref.removeEventListener(reader)
        ref.setValue(value)
        settle()
        // finally restores the node even when the block's assertions fail, so later tests see the
        // original data.
        try {
            block()
        } finally {
            ref.setValue(original)
            settle()
        }
    }
}
