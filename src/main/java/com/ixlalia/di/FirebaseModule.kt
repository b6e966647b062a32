/*
 * Declares a Koin module of singletons. FirebaseServiceImpl is built from FeaturesHelper and the
 * IO-named CoroutineScope, and both the DatabaseReference and the RealtimeDataProvider come from
 * that one service.
 */
package com.ixlalia.di

import com.ixlalia.feature.FeaturesHelper
import com.ixlalia.feature.RemoteConfiguration
import com.ixlalia.feature.RemoteConfigurationImpl
import com.ixlalia.firebase.FirebaseDataProvider
import com.ixlalia.firebase.FirebaseService
import com.ixlalia.firebase.FirebaseServiceImpl
import com.ixlalia.firebase.RealtimeDataProvider
import com.google.firebase.database.DatabaseReference
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.CoroutineScope
import org.koin.core.qualifier.named
import org.koin.dsl.module

val firebaseModule = module {
    single<FirebaseService> {
        // FeaturesHelper in turn needs RemoteConfiguration, which is bound below. Koin resolves on
        // request, so the order of declarations does not matter.
        FirebaseServiceImpl(
            get<FeaturesHelper>(),
            get<CoroutineScope>(named(CoroutineScopeQualifier.IO)),
        )
    }
    single<DatabaseReference> {
        // The reference is computed once on first request from the shared FirebaseService.
        get<FirebaseService>().getFirebaseDatabaseReference()
    }
    single<RealtimeDataProvider> {
        FirebaseDataProvider(get<FirebaseService>())
    }
    single<RemoteConfiguration> {
        // Wraps Firebase's default Remote Config instance.
        RemoteConfigurationImpl(Firebase.remoteConfig)
    }
}
