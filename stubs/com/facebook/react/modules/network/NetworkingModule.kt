// Stand-in for React Native's NetworkingModule (com.facebook.react:react-android, not used: needs native
// libraries): keeps the custom client builder an app installs and applies it to the client from
// OkHttpClientProvider.
package com.facebook.react.modules.network

import okhttp3.OkHttpClient

object NetworkingModule {
    fun interface CustomClientBuilder {
        fun apply(builder: OkHttpClient.Builder)
    }

    private var customClientBuilder: CustomClientBuilder? = null

    @JvmStatic
    fun setCustomClientBuilder(builder: CustomClientBuilder?) {
        customClientBuilder = builder
    }

    /** The networking client: the provider's client, changed by the custom builder when one is set. */
    @JvmStatic
    fun createClient(): OkHttpClient {
        val client = OkHttpClientProvider.createClient()
        val custom = customClientBuilder ?: return client
        return client.newBuilder().also { custom.apply(it) }.build()
    }
}
