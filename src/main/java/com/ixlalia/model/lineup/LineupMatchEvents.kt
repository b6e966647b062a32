/*
 * Sealed family of lineup event records: goal counts plus card and substitution flags.
 */
package com.ixlalia.model.lineup

sealed class LineupMatchEvents {

    /**
     * Every field is a var that defaults to zero or false, so callers can update tallies in place.
     */
    data class Goals(var regular: Int = 0, var own: Int = 0) : LineupMatchEvents()

    data class Cards(var yellow: Boolean = false, var red: Boolean = false) : LineupMatchEvents()

    data class Substitutions(var subIn: Boolean = false, var subOut: Boolean = false) :
            LineupMatchEvents()
}
