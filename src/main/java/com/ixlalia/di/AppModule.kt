/*
 * Declares the Koin definitions for app-wide objects: the application instance, an IO coroutine
 * scope, plain and encrypted preference stores, sign-in, privacy and tracking wrappers, and
 * network and analytics settings. A single is created on first request and shared afterwards,
 * while a factory runs again on every request. Several factories read properties of DFLApplication
 * at request time, and two of them throw IllegalStateException if the application has not set the
 * value yet. Definitions are resolved lazily, so their order in the block does not matter.
 */
package com.ixlalia.di

import android.content.Context
import android.net.ConnectivityManager
import androidx.navigation.NavController
import androidx.work.WorkManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixlalia.BuildConfig
import com.ixlalia.DFLApplication
import com.ixlalia.DFLTrackingManager
import com.ixlalia.Installation
import com.ixlalia.MatchIdHolder
import com.ixlalia.SurveySdk
import com.ixlalia.account.AuthClient
import com.ixlalia.account.DFLAuthClient
import com.ixlalia.common.utils.buildconfig.AnalyticsModuleConfigFields
import com.ixlalia.common.utils.buildconfig.NetworkModuleConfigFields
import com.ixlalia.http.MediaFiltering
import com.ixlalia.http.requestmodel.privacy.PrivacySettingsManager
import com.ixlalia.http.requestmodel.privacy.ReportPrivacySettingsUseCase
import com.ixlalia.model.game.GameFeatureData
import com.ixlalia.more.games.GamesHandler
import com.ixlalia.more.notifications.NotificationsSettingsManager
import com.ixlalia.network.NetworkMonitor
import com.ixlalia.persistence.EncryptedPersistence
import com.ixlalia.persistence.KeyValueStore
import com.ixlalia.persistence.Persistence
import com.ixlalia.persistence.SharedPrefEncryptedPersistence
import com.ixlalia.persistence.SharedPrefsKeyValueStore
import com.ixlalia.privacy.provider.PrivacySettingsFacade
import com.ixlalia.privacy.sdks.AdjustSdk
import com.ixlalia.privacy.sdks.AmplitudeSdk
import com.ixlalia.privacy.sdks.FirebaseAnalyticsSdk
import com.ixlalia.privacy.sdks.FirebaseCrashlyticsSdk
import com.ixlalia.privacy.sdks.FirebasePerformanceSdk
import com.ixlalia.privacy.sdks.GoogleMobileAdsSdk
import com.ixlalia.privacy.sdks.LorroviaSdk
import com.ixlalia.push.PushManager
import com.ixlalia.repository.DflRepository
import com.ixlalia.repository.Repository
import com.ixlalia.ui.navigation.DeeplinkNavigator
import com.ixlalia.ui.navigation.DeeplinkNavigatorImpl
import com.ixlalia.ui.navigation.DeferredDeeplinkHolder
import com.ixlalia.util.stage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The app's own parts: the application, preferences, data, sign-in, privacy and tracking.
 */
val appModule = module {
    single { androidContext() as DFLApplication }
    // Can be resolved only with the CoroutineScopeQualifier.IO name. The SupervisorJob keeps one
    // failing child coroutine from cancelling the others or the scope.
    single(named(CoroutineScopeQualifier.IO)) { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    // Plain and encrypted values live in two separate preference files, named by the constants at
    // the end of the file.
    single<KeyValueStore> { SharedPrefsKeyValueStore(androidContext(), PREFERENCES) }
    singleOf(::Persistence)
    single<EncryptedPersistence> {
        SharedPrefEncryptedPersistence(androidContext().getSharedPreferences(ENCRYPTED_PREFERENCES, Context.MODE_PRIVATE))
    }
    single { Installation(get()) }
    single { MatchIdHolder() }

    // These are factories rather than singles, so each request reads the application's current
    // value instead of keeping the first one.
    factory { get<DFLApplication>().httpDataProvider }
    factory { get<DFLApplication>().epgService }
    factory<PushManager> {
        // checkNotNull throws an IllegalStateException with this message when pushManager is still
        // null at the time of the request.
        checkNotNull(get<DFLApplication>().pushManager) { "The push manager is built when DFLApplication prepares HTTP" }
    }
    // The video filter GetShortsUseCase asks for: none, shorts are not filtered.
    single { MediaFiltering() }
    factory<DFLTrackingManager> {
        // Same pattern as above: resolving DFLTrackingManager before the application holds one
        // throws an IllegalStateException.
        checkNotNull(get<DFLApplication>().trackingManager) { "The tracking manager is built when MainViewModel is initialised" }
    }
    // Both constructor arguments are resolved by type from this container.
    single<Repository> { DflRepository(get(), get()) }

    // These definitions come from prebuilt closure objects. bind also registers this first one
    // under AuthClient, so it can be requested by its own type or as AuthClient. The one declared
    // with factory creates a new instance on every request.
    single(definition = AppModuleAppModuleLambdaInlinedSingleOfDefaultClosure30x1()) bind AuthClient::class
    single(definition = AppModuleAppModuleLambdaInlinedSingleOfDefaultClosure30x2())
    single(definition = AppModuleAppModuleLambdaInlinedSingleOfDefaultClosure30x3())
    single(definition = AppModuleAppModuleLambdaInlinedSingleOfDefaultClosure30x5())
    single(definition = AppModuleAppModuleLambdaInlinedSingleOfDefaultClosure30x6())
    single(definition = AppModuleAppModuleLambdaInlinedSingleOfDefaultClosure30x7())
    factory(definition = AppModuleAppModuleLambdaInlinedSingleOfDefaultClosure30x8())
    single(definition = AppModuleAppModuleLambdaInlinedSingleOfDefaultClosure30x4())
    // Callers must pass parametersOf(game feature list or null, scope) in that order; each request
    // builds a new GamesHandler tied to the given scope.
    factory { (gameFeatures: List<GameFeatureData>?, scope: CoroutineScope) -> GamesHandler(gameFeatures, scope) }

    single { WorkManager.getInstance(androidContext()) }
    singleOf(::NotificationsSettingsManager)
    singleOf(::PrivacySettingsManager)
    singleOf(::ReportPrivacySettingsUseCase)
    single { FirebaseAnalytics.getInstance(androidContext()) }
    single { AdjustSdk(androidContext(), get()) }
    singleOf(::SurveySdk)
    // The facade gets seven SDK wrappers in one list. The AdjustSdk entry is the shared single
    // defined above, while the other six are built here, once, when the facade is first resolved.
    single {
        PrivacySettingsFacade(
            get(),
            get(),
            listOf(
                get<AdjustSdk>(),
                AmplitudeSdk(get(), get()),
                FirebaseAnalyticsSdk(get(), get()),
                FirebaseCrashlyticsSdk(),
                FirebasePerformanceSdk(),
                GoogleMobileAdsSdk(),
                LorroviaSdk(get()),
            ),
        )
    }
    // The ConnectivityManager system service is fetched once and handed to the single monitor.
    single { NetworkMonitor(androidContext().getSystemService(ConnectivityManager::class.java)) }
    singleOf(::DeferredDeeplinkHolder)
    factory<DeeplinkNavigator> { (navController: NavController) -> DeeplinkNavigatorImpl(navController) }

    // isDebug follows the build stage, and cacheDir is the app's cache directory at the time of
    // resolution.
    single {
        NetworkModuleConfigFields(
            bffUrl = BuildConfig.STORIES_BASE_URL,
            apiKey = API_KEY,
            buildVersionName = BuildConfig.VERSION_NAME,
            isDebug = stage.isDevelopment,
            cacheDir = androidContext().cacheDir,
        )
    }
    // isTrackingOptOut is the inverse of the stored tracking flag, read once when this single is
    // first resolved. Later changes to the flag do not reach this instance.
    single { AnalyticsModuleConfigFields(amplitudeApiKey = AMPLITUDE_API_KEY, isTrackingOptOut = !get<Persistence>().isTrackingEnabled()) }
}

/**
 * Renaming either preference file would leave the values already stored in the old file unread.
 */
private const val PREFERENCES = "dfl_preferences"
private const val ENCRYPTED_PREFERENCES = "dfl_encrypted_preferences"
private const val API_KEY = "YOUR_API_KEY"
private const val AMPLITUDE_API_KEY = "YOUR_AMPLITUDE_API_KEY"
