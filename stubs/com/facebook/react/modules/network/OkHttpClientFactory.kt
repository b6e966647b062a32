// Stand-in for React Native's OkHttpClientFactory (com.facebook.react:react-android, not used: needs
// native libraries): builds the OkHttp client of the networking module.
package com.facebook.react.modules.network

import okhttp3.OkHttpClient

interface OkHttpClientFactory {
    fun createNewNetworkModuleClient(): OkHttpClient
}
