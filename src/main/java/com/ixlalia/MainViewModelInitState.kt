package com.ixlalia

import com.ixlalia.privacy.provider.OneTrustState

// Combines the enabled flag and the OneTrust state into a single InitState
internal class MainViewModelInitState : suspend (Boolean, OneTrustState) -> InitState {
    /**
     * Pure pairing with no side effects, so calling it again per new input pair is harmless.
     */
    override suspend fun invoke(enabled: Boolean, oneTrustState: OneTrustState): InitState {
        return InitState(enabled, oneTrustState)
    }
}
