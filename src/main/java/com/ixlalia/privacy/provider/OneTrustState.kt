package com.ixlalia.privacy.provider

/**
 * Only Initialized makes initialize() return early, so after Failed it starts the SDK again.
 */
sealed class OneTrustState {

    /**
     * Means that there was no successful or failed initialization of OneTrust yet
     */
    data object NotInitialized : OneTrustState()

    /**
     * Means that the OneTrust SDK reported that something went wrong with initialization
     */
    data object Failed : OneTrustState()

    /**
     * Means that the OneTrust SDK was initialized
     */
    data object Initialized : OneTrustState()
}
