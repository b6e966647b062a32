/*
 * Initializes privacy settings each time the network monitor reports Connected; other states are
 * ignored.
 */
package com.ixlalia

import com.ixlalia.network.NetworkState

internal suspend fun MainActivity.observeNetworkState() {
    networkMonitor.state.collect { state ->
        when (state) {
            NetworkState.Connected -> privacySettingsFacade.initialize()
            else -> { /* no-op */
            }
        }
    }
}
