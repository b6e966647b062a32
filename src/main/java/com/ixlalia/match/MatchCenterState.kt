/*
 * Pairs one match with its broadcaster list as a single value.
 */
package com.ixlalia.match

import com.ixlalia.model.Broadcaster
import com.ixlalia.model.match.Match

data class MatchCenterState(
    val match: Match,
    val broadcasters: List<Broadcaster>
)
