/*
 * Supplies the Ktor HttpClient through Koin: the client is a singleton built on an OkHttp engine,
 * and small private helpers each configure one plugin. Debug builds log all traffic. Every build
 * gets lenient JSON, a user agent with the build version, retries with growing delays, 15-second
 * timeouts, a file cache, typed resources, a base URL and an API key header, all read from
 * NetworkModuleConfigFields.
 */
@file:JvmName("NetworkModuleKt")

package com.ixlalia.common

import com.ixlalia.common.utils.buildconfig.NetworkModuleConfigFields
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.cache.storage.FileStorage
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.SIMPLE
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.request.header
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Provided
import org.koin.core.annotation.Single
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Single
fun provideHttpClient(
    engine: HttpClientEngine,
    @Provided config: NetworkModuleConfigFields,
) = HttpClient(engine) {
    configureClient(config, this)
}

/**
 * As a factory, Koin builds a new OkHttp engine each time one is resolved.
 */
@Factory
fun provideHttpClientEngine() = OkHttp.create()
// Construct an HttpClient.
// Add plugins for JSON via Content Negotiation, request logging in debug builds, retries, timeouts and caching.
@OptIn(ExperimentalSerializationApi::class)
private fun configureClient(config: NetworkModuleConfigFields, builder: HttpClientConfig<*>) {
    // LogLevel.ALL prints headers and bodies, so release clients skip the Logging plugin entirely.
    if (config.isDebug) {
        builder.install(Logging, ::configureLogging)
    }
    builder.install(ContentNegotiation) {
        configureContentNegotiation(this)
    }
    builder.install(UserAgent) {
        configureUserAgent(config, this)
    }
    builder.install(HttpRequestRetry) {
        configureRetry(this)
    }
    builder.install(HttpTimeout) {
        configureTimeout(this)
    }
    builder.install(HttpCache) {
        configureCache(config, this)
    }
    builder.install(Resources)
    builder.defaultRequest {
        configureDefaultRequest(config, this)
    }
}

@OptIn(ExperimentalSerializationApi::class)
private fun configureContentNegotiation(config: ContentNegotiation.Config) {
    config.json(
        Json {
            configureJson(this)
        }
    )
}

@OptIn(ExperimentalSerializationApi::class)
private fun configureJson(builder: JsonBuilder) {
    // Unknown keys are dropped, and nulls or unknown enum values fall back to declared defaults.
    // Unquoted values are tolerated, and polymorphic types are chosen by the "type" field.
    builder.ignoreUnknownKeys = true
    builder.coerceInputValues = true
    builder.prettyPrint = true
    builder.isLenient = true
    builder.classDiscriminator = "type"
}

private fun configureLogging(config: Logging.Config) {
    config.logger = Logger.SIMPLE
    config.level = LogLevel.ALL
}

private fun configureUrl(networkConfigFields: NetworkModuleConfigFields, urlBuilder: URLBuilder) {
    // protocol, host, port and path of the setting (a stand-in server's is http on a local port)
    urlBuilder.takeFrom(networkConfigFields.bffUrl)
}

/**
 * This is the base delay: retry n waits n × 3000 ms, so the three retries wait 3 s, 6 s and 9 s.
 */
private val retryDelay = 3.toDuration(DurationUnit.SECONDS)
private fun configureRetry(config: HttpRequestRetry.Configuration) {
    config.apply {
        maxRetries = 3
        // Every non-2xx response is retried, 4xx included, but of thrown errors only socket and
        // connect timeouts are.
        retryIf { _, response -> !response.status.isSuccess() }
        retryOnExceptionIf { _, cause ->
            cause is SocketTimeoutException || cause is ConnectTimeoutException
        }
        delayMillis { retry ->
            retry * retryDelay.inWholeMilliseconds
        }
    }
}

private fun configureDefaultRequest(
    config: NetworkModuleConfigFields,
    builder: DefaultRequest.DefaultRequestBuilder
) {
    builder.apply {
        // Request URLs given as relative paths resolve against this base.
        url {
            configureUrl(config, this)
        }
        // Every request carries the API key from the config fields.
        header("x-api-key", config.apiKey)
    }
}

private fun configureUserAgent(
    config: NetworkModuleConfigFields,
    userAgentConfig: UserAgent.Config
) {
    // The User-Agent is a fixed prefix plus the build version name.
    userAgentConfig.agent = "BUNDESLIGA-APP_Android_${config.buildVersionName}"
}

/**
 * At 15000 ms, the same limit applies to connecting, the whole request and socket inactivity.
 */
private val timeout = 15.toDuration(DurationUnit.SECONDS)
private fun configureTimeout(timeoutConfig: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
    timeoutConfig.apply {
        connectTimeoutMillis = timeout.inWholeMilliseconds
        requestTimeoutMillis = timeout.inWholeMilliseconds
        socketTimeoutMillis = timeout.inWholeMilliseconds
    }
}

private fun configureCache(config: NetworkModuleConfigFields, cacheConfig: HttpCache.Config) {
    cacheConfig.apply {
        // Cacheable responses are kept on disk under cacheDir.
        privateStorage(FileStorage(config.cacheDir))
    }
}
