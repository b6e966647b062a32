/*
 * Registers the HTTP stack with Koin, with NetworkModule.module returning the shared definitions.
 */
@file:JvmName("NetworkModuleGencom_bundesliga_commonKt")

package org.koin.ksp.generated

import com.ixlalia.common.NetworkModule
import com.ixlalia.common.provideHttpClient
import com.ixlalia.common.provideHttpClientEngine
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val NetworkModule.module: Module
  get() = com_ixlalia_common_NetworkModule

val com_ixlalia_common_NetworkModule: Module
  get() = module {
    // A single: the client is built once per Koin container, and both arguments are resolved when
    // it is first requested.
    single<HttpClient> { provideHttpClient(get(), get()) } bind HttpClient::class
    // A factory: each resolution calls provideHttpClientEngine again and returns a new engine.
    factory<HttpClientEngine> { provideHttpClientEngine() } bind HttpClientEngine::class
  }
