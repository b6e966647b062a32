/*
 * Groups lineup segments; the starting eleven is non-null, while bench and coaches default to
 * null.
 */
package com.ixlalia.model.lineup

data class Lineup(
        val startingEleven: LineupSegment.StartingEleven = LineupSegment.StartingEleven(),
        val bench: LineupSegment.Bench? = null,
        val coaches: LineupSegment.Coaches? = null,
)
