/*
 * Checks under Robolectric that the test application is a DFLApplication and that Koin's global
 * context is already running with it registered. The test then resolves one definition from each
 * module, so a module that is missing or broken fails here. It ends by checking that certain types
 * share one instance and that some interfaces resolve to the expected implementations.
 */
package com.ixlalia

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.amplitude.android.Amplitude
import com.ixlalia.account.AuthClient
import com.ixlalia.account.DFLAuthClient
import com.ixlalia.firebase.FirebaseDataProvider
import com.ixlalia.firebase.RealtimeDataProvider
import com.ixlalia.http.HttpDataProvider
import com.ixlalia.persistence.Persistence
import com.ixlalia.persistence.Preferences
import com.ixlalia.privacy.provider.PrivacySettingsFacade
import com.ixlalia.repository.DflRepository
import com.ixlalia.repository.Repository
import com.ixlalia.testing.startManifestProviders
import io.ktor.client.HttpClient
import java.util.TimeZone
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun koinStartsInTheApplicationWithEveryModule() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        assertTrue(app is DFLApplication)
        val koin = GlobalContext.get()
        assertSame(app, koin.get<DFLApplication>())
        startManifestProviders()

        // one part of each module: app, view models, firebase, utility, persistence, network, analytics
        listOf(
            PrivacySettingsFacade::class, MainViewModel::class, TimeZone::class,
            Preferences::class, HttpClient::class, Amplitude::class,
        ).forEach { koin.get<Any>(it) }

        // Both calls return the same object, so Persistence is held as one shared instance rather
        // than rebuilt on every get.
        assertSame(koin.get<Persistence>(), koin.get<Persistence>())
        // Resolving the interface gives the same DFLAuthClient instance, so the client is one
        // definition bound under both types.
        assertSame(koin.get<DFLAuthClient>(), koin.get<AuthClient>())
        // The field the application exposes and the Koin definition are one object, not two
        // parallel providers.
        assertSame((app as DFLApplication).httpDataProvider, koin.get<HttpDataProvider>())
        assertTrue(koin.get<RealtimeDataProvider>() is FirebaseDataProvider)
        assertTrue(koin.get<Repository>() is DflRepository)
    }
}
