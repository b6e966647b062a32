@file:JvmName("AnalyticsModuleGencom_bundesliga_analyticsimplKt")

package org.koin.ksp.generated

import com.amplitude.android.Amplitude
import com.ixlalia.analytics.Analytics
import com.ixlalia.analytics.AnalyticsFramework
import com.ixlalia.analyticsImpl.AnalyticsModule
import com.ixlalia.analyticsImpl.AnalyticsProvider
import com.ixlalia.analyticsImpl.framework.AmplitudeFramework
import com.ixlalia.analyticsImpl.framework.LoggerFramework
import com.ixlalia.analyticsImpl.provideAmplitude
import com.ixlalia.analyticsImpl.provideAnalyticsFrameworks
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

// The definitions of analyticsImpl.AnalyticsModule, in the form of the other KSP outputs here
// (the KoinDef* markers of this module were committed, its module file was not).
val AnalyticsModule.module: Module
  get() = com_ixlalia_analyticsimpl_AnalyticsModule

val com_ixlalia_analyticsimpl_AnalyticsModule: Module
  get() = module {
    single<Amplitude> { provideAmplitude(get(), get()) } bind Amplitude::class
    single<List<AnalyticsFramework>> { provideAnalyticsFrameworks(get(), get()) }
    single<AnalyticsProvider> { AnalyticsProvider(get()) } bind Analytics::class
    single<AmplitudeFramework> { AmplitudeFramework(get()) } bind AnalyticsFramework::class
    single<LoggerFramework> { LoggerFramework() } bind AnalyticsFramework::class
  }
