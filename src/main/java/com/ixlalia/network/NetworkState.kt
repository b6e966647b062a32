/*
 * States that NetworkMonitor reports; NotStarted holds until the first callback.
 */
package com.ixlalia.network

sealed class NetworkState {
    data object Connected : NetworkState()
    data object NotStarted : NetworkState()
    data object Lost : NetworkState()
    data object Unavailable : NetworkState()
}
