// Stand-in for React Native's OkHttpClientProvider (com.facebook.react:react-android, not used: needs
// native libraries): keeps the factory an app installs and builds the networking client with OkHttp,
// through that factory when one is set.
package com.facebook.react.modules.network

import okhttp3.OkHttpClient

/**
 * Unlike React Native's createClientBuilder, which sets zero connect, read and write timeouts and
 * a cookie jar, this builder keeps OkHttp's defaults.
 */
object OkHttpClientProvider {
    private var factory: OkHttpClientFactory? = null

    @JvmStatic
    fun setOkHttpClientFactory(factory: OkHttpClientFactory?) {
        this.factory = factory
    }

    /** A fresh OkHttp builder for an app to configure its networking client with. */
    @JvmStatic
    fun createClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()

    /** The client the networking module would use: the installed factory's, else a default one. */
    @JvmStatic
    fun createClient(): OkHttpClient = factory?.createNewNetworkModuleClient() ?: createClientBuilder().build()
}
