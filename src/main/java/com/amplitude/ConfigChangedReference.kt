/*
 * Adapts ReplayNodes to a two-argument function so it can be passed where an old-config,
 * new-config callback is expected; each call forwards both values unchanged.
 */
package com.amplitude

import com.amplitude.android.sessionreplay.ReplayNodes
import com.amplitude.android.sessionreplay.config.SessionReplayConfig

/**
 * Function reference forwarding config changes to [ReplayNodes.onConfigChangedHandler].
 */
class ConfigChangedReference(private val nodes: ReplayNodes) : Function2<SessionReplayConfig, SessionReplayConfig, Unit> {
    override fun invoke(
        old: SessionReplayConfig,
        new: SessionReplayConfig,
    ) {
        nodes.onConfigChangedHandler(old, new)
    }
}
