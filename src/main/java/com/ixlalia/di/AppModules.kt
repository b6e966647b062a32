package com.ixlalia.di

import com.ixlalia.analyticsImpl.AnalyticsModule
import com.ixlalia.common.NetworkModule
import com.ixlalia.persistenceImpl.PersistenceModule
import com.ixlalia.stories.StoriesModule
import org.koin.core.module.Module
import org.koin.ksp.generated.getModule
import org.koin.ksp.generated.module

/**
 * Every Koin module of the app, as DFLApplication starts them.
 */
fun appModules(): List<Module> = listOf(
    appModule,
    viewModelModule,
    useCaseModule,
    firebaseModule,
    utilityModule,
    PersistenceModule().module,
    NetworkModule().module,
    AnalyticsModule().module,
    StoriesModule().getModule(),
)
