package com.ixlalia.testing

import android.os.Looper
import androidx.compose.runtime.CompositionLocal
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.provider.FirebaseInitProvider
import com.ixlalia.stubs.StubServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * The tests' back end: one stand-in server (StubServer, sample data stubs/data/api) for the test run,
 * with the app's dfl.*.baseUrl properties pointing at it.
 *
 * Robolectric calls [Setup] (registered in META-INF/services) before it creates each test's
 * Application, so the properties are set before BuildConfig is first read. [Setup] also drops what the
 * last test left: the server's override and records, and its Koin, so that each test's DFLApplication
 * starts Koin afresh on its own context. What outlives a test in the JVM's statics and the app's
 * process would not keep (WorkManager's instance, koin-compose's cached Koin) is dropped too, and an
 * error on a background thread is printed instead of ending the JVM (Crashlytics' handler exits when
 * there is no default handler to pass it to).
 */
object StandIns {

    /**
     * The server is started once per JVM, on first use. Setup reads it before the first
     * Application is created, so the base URL properties are already set when BuildConfig is first
     * read.
     */
    val server: StubServer by lazy {
        StubServer().apply {
            start()
            baseUrls().forEach(System::setProperty)
        }
    }

    class Setup : TestEnvironmentLifecyclePlugin {
        override fun onSetupApplicationState() {
            // Overrides and records are reset before every test, so a test's override never
            // answers a later test's requests.
            server.override = null
            server.clearRecords()
            // Koin refuses a second start while one is running, so each test's DFLApplication
            // could not start its own Koin without this.
            stopKoin()
            // Both static instances are cleared, so the next getInstance builds a WorkManager on
            // this test's context. These field names must match WorkManagerImpl's private fields,
            // or getDeclaredField throws.
            listOf("sDefaultInstance", "sDelegatedInstance").forEach {
                WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
            }
            // The defaults of LocalKoinApplication and LocalKoinScope are replaced with new lazy
            // holders each time, so the first read in a test resolves to the GlobalContext that
            // test started.
            val holder = CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }
            val lazyHolder = Class.forName("androidx.compose.runtime.LazyValueHolder").getConstructor(Function0::class.java)
            holder.set(LocalKoinApplication, lazyHolder.newInstance({ GlobalContext.get() }))
            holder.set(LocalKoinScope, lazyHolder.newInstance({ GlobalContext.get().scopeRegistry.rootScope }))
            // This is set again for every test, replacing any handler the last test's app left
            // installed.
            Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in $thread: ${error.stackTraceToString()}") }
        }
    }
}

/** Creates the manifest's content providers, as Android does at the app's start and Robolectric doesn't: FirebaseApp, WorkManager. */
fun startManifestProviders() {
    // These authorities must be the ones the manifest gives these providers.
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.ixlalia.firebaseinitprovider")
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ixlalia.androidx-startup")
}

/** Collects this flow on the main thread while the main looper runs what is queued; returns the values. */
fun <T> Flow<T>.valuesAfter(action: () -> Unit = {}): List<T> {
    val values = mutableListOf<T>()
    // Unconfined starts collecting at once on this thread, so values emitted before action runs
    // are caught too.
    val job = CoroutineScope(Dispatchers.Unconfined).launch { collect { values += it } }
    shadowOf(Looper.getMainLooper()).idle()
    action()
    shadowOf(Looper.getMainLooper()).idle()
    // The job is cancelled so that collecting a flow that never completes does not outlive the
    // call.
    job.cancel()
    return values
}

/** Runs the main looper [rounds] times, giving background work 150 ms between runs. */
fun settle(rounds: Int = 8) = repeat(rounds) {
    shadowOf(Looper.getMainLooper()).idle()
    // With the default of 8 rounds, this sleeps about 1.2 s in all, on top of the looper work.
    Thread.sleep(150)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Settles until [condition] holds, for about ten seconds at most; tells whether it came to hold. */
fun waitFor(condition: () -> Boolean): Boolean {
    // 60 rounds of 150 ms is about 9 s of sleep, plus the looper work.
    repeat(60) {
        if (condition()) return true
        settle(1)
    }
    // The condition is checked once more after the last settle, so a change made in that round
    // still counts.
    return condition()
}
