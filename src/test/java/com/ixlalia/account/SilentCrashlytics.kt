package com.ixlalia.account

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Crash reports are not sent from the tests: FirebaseApp has no Crashlytics component here (the
 * manifest merger that would register it does not run, and Crashlytics would reach Google's hosts),
 * so getInstance() hands out an instance whose reporting calls do nothing.
 * Used with @Config(shadows = [SilentCrashlytics::class], instrumentedPackages = ["com.google.firebase.crashlytics"]).
 */
@Implements(FirebaseCrashlytics::class)
class SilentCrashlytics {

    @Implementation
    fun recordException(throwable: Throwable) = Unit

    @Implementation
    fun setCrashlyticsCollectionEnabled(enabled: Boolean) = Unit

    companion object {
        private val silent: FirebaseCrashlytics by lazy {
            ReflectionHelpers.callConstructor(FirebaseCrashlytics::class.java, ClassParameter.from(CrashlyticsCore::class.java, null))
        }

        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseCrashlytics = silent
    }
}
