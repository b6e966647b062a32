package com.ixlalia.match

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.ixlalia.MainActivity
import com.ixlalia.R
import com.ixlalia.match.liveticker.TrackLivetickerScreenUseCase
import com.ixlalia.stubs.StubServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    companion object {
        private val server = StubServer()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.start()
            server.baseUrls().forEach(System::setProperty)
            System.setProperty("firebase.database.baseUrl", server.baseUrl("/").removeSuffix("/"))
        }
    }

    private fun settle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(200)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.javaClass.simpleName + ":" + view.text.toString())
        else -> emptyList()
    }

    @Test
    fun explore() {
        val ctx = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        androidx.work.WorkManager.initialize(ctx, androidx.work.Configuration.Builder().setExecutor(java.util.concurrent.Executors.newSingleThreadExecutor()).build())
        loadKoinModules(module {
            single { GetAllMatchesUseCase(get()) }
            single { GetMatchUseCase(get()) }
            single { TrackLivetickerScreenUseCase(get(), get()) }
        })
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            settle()
            scenario.onActivity { a ->
                println("== start ${a.navController.currentDestination?.label}")
                a.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.matchesFragment
            }
            settle()
            scenario.onActivity { a ->
                println("== now ${a.navController.currentDestination?.label}")
                texts(a.window.decorView).forEach { println("  $it") }
            }
        }
    }
}
