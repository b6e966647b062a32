/*
 * Checks that a DFLTrackingManager drops screen views made while Persistence has tracking
 * disabled, and sends those made after it is enabled again. A Capture plugin added to the Koin
 * Amplitude instance records every event that reaches it and stops the event there. Events arrive
 * asynchronously, so the test polls before it asserts.
 */
package com.ixlalia

import com.amplitude.android.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin
import com.ixlalia.persistence.Persistence
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackingOptOutTest {

    /** Keeps the events Amplitude processes, and drops them before its upload. */
    private class Capture : Plugin {
        /**
         * As an Enrichment plugin, execute sees each event, and returning null ends the event's
         * way through the pipeline.
         */
        override val type = Plugin.Type.Enrichment
        override lateinit var amplitude: com.amplitude.core.Amplitude
        /**
         * A copy-on-write list, because the test thread reads it while execute may be adding to
         * it.
         */
        val events = CopyOnWriteArrayList<BaseEvent>()
        override fun execute(event: BaseEvent): BaseEvent? = null.also { events += event }
    }

    @Test
    fun theTrackingManagerSendsNothingWhileTrackingIsDisabled() {
        val koin = GlobalContext.get()
        val app = koin.get<DFLApplication>()
        val persistence = koin.get<Persistence>()
        persistence.enableTracking() // consent given: Koin builds Amplitude opted in
        val amplitude = koin.get<Amplitude>()
        val capture = Capture().also { amplitude.add(it) }
        // as MainViewModel.buildTrackingManager builds it
        val trackingManager = DFLTrackingManager(
            firebaseAnalytics = koin.get(), amplitude = amplitude, adjustSdk = koin.get(), langCode = "en",
            hideConsents = true, physicalSubscription = false, followedClubs = "", seasonId = "DFL-SEA-0001K9",
            persistence = persistence, surveySdk = app.surveySdk, installation = app.installation.id,
            applicationScope = app.applicationScope,
        )

        // The order matters: "home" is tracked only while tracking is off, and "table" only after
        // it is back on.
        persistence.disableTracking()
        trackingManager.trackScreenView("home")
        persistence.enableTracking()
        trackingManager.trackScreenView("table")

        fun screens() = capture.events.filter { it.eventType == EventName.SCREEN_VIEW }
            .map { it.eventProperties?.get(Property.SCREEN_NAME) }
        // Waits at most 10 s for the first screen view. If "home" slipped through, it would show
        // up too and the list would no longer equal ["table"].
        val deadline = System.currentTimeMillis() + 10_000
        while (screens().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(listOf("table"), screens())
    }
}
