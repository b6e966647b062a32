/*
 * Turns connectivity callbacks into a StateFlow of NetworkState for networks that offer validated
 * internet access. The init block builds the request and registers the callback once, at
 * construction. Each later callback event replaces the current state, which starts as NotStarted.
 */
package com.ixlalia.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * When connectivityManager is null, no callback is registered and state stays NotStarted. A
 * builder passed in by the caller keeps what it already holds and gets the two capabilities added.
 */
class NetworkMonitor(connectivityManager: ConnectivityManager?, networkRequestBuilder: NetworkRequest.Builder = NetworkRequest.Builder()) {

    private val mutableState = MutableStateFlow<NetworkState>(NetworkState.NotStarted)

    /**
     * Read-only view of mutableState, so only this class can change the value.
     */
    val state: StateFlow<NetworkState>
        get() = mutableState

    private val networkRequest: NetworkRequest

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // The lambda ignores the previous value, so the latest event always wins.
            mutableState.update {
                NetworkState.Connected
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            mutableState.update {
                NetworkState.Lost
            }
        }

        override fun onUnavailable() {
            super.onUnavailable()
            mutableState.update {
                NetworkState.Unavailable
            }
        }
    }

    init {

        networkRequest = networkRequestBuilder
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .build()

        connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)
    }
}
