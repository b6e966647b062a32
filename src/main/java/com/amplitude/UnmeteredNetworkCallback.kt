/*
 * Handles unmetered-network callbacks the same way the broadcast receiver handles Wi-Fi changes.
 * When an unmetered network becomes available, the owner's bandwidth throttler is disabled and
 * pending data is flushed. When that network is lost, throttling resumes.
 */
package com.amplitude

import android.net.ConnectivityManager
import android.net.Network

class UnmeteredNetworkCallback(val listener: UnmeteredNetworkListener) :
    ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // Both callbacks make no change until the listener has a client set.
        listener.client?.let { client ->
            client.owner.logger?.debug("UnmeteredNetworkListener, onNetworkAvailable, disabling bandwidth throttler.")
            client.owner.bandwidthThrottler.enabled = false
            client.owner.flush()
        }
    }

    override fun onLost(network: Network) {
        listener.client?.let { client ->
            client.owner.logger?.debug("UnmeteredNetworkListener, onNetworkUnavailable, enabling bandwidth throttler.")
            client.owner.bandwidthThrottler.enabled = true
        }
    }
}
