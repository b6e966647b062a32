/*
 * Inputs for positional trends: play time, last-10-minute visibility, live flag.
 */
package com.ixlalia.match.lineup

import com.ixlalia.model.match.Minute

data class PositionalTrendsState(
    val playTime: Minute?,
    val last10MinutesVisible: Boolean,
    val matchIsLive: Boolean
)
