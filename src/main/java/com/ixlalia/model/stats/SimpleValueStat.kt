/*
 * Holds one Int per side, so a no-argument instance reads 0 to 0.
 */
package com.ixlalia.model.stats

data class SimpleValueStat(val homeValue:Int=0, val awayValue: Int=0)
