/*
 * Holds one Float per side, home and away, both defaulting to 0f.
 */
package com.ixlalia.model.stats

data class SimpleDecimalStat(val homeValue:Float=0f, val  awayValue: Float=0f)
