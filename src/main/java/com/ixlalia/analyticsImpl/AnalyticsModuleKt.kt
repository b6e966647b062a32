/*
 * Koin singleton factories that build the Amplitude client from build config fields and assemble
 * the list of analytics backends that receive every tracked event.
 */
package com.ixlalia.analyticsImpl

import android.content.Context
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.core.ServerZone
import com.ixlalia.analytics.AnalyticsFramework
import com.ixlalia.analyticsImpl.framework.AmplitudeFramework
import com.ixlalia.analyticsImpl.framework.LoggerFramework
import com.ixlalia.common.utils.buildconfig.AnalyticsModuleConfigFields
import org.koin.core.annotation.Provided
import org.koin.core.annotation.Singleton

/**
 * Events go to the EU server zone, and when isTrackingOptOut is true the client is built opted out
 * of tracking.
 */
@Singleton
fun provideAmplitude(
    context: Context,
    @Provided analyticsModuleConfigFields: AnalyticsModuleConfigFields
): Amplitude = Amplitude(
    Configuration(
        apiKey = analyticsModuleConfigFields.amplitudeApiKey,
        context = context,
        serverZone = ServerZone.EU,
        optOut = analyticsModuleConfigFields.isTrackingOptOut
    )
)

/**
 * listOfNotNull drops the null entry, so the list holds one backend, the Amplitude one.
 */
@Singleton
fun provideAnalyticsFrameworks(
    amplitudeFramework: AmplitudeFramework,
    logger: LoggerFramework
): List<AnalyticsFramework> = listOfNotNull(
    amplitudeFramework,
    null
)
