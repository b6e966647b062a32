/*
 * Groups one lineup's persons into typed segments: players for the starting eleven and bench,
 * coaches for the staff, each supplying its own headline string resource.
 */
package com.ixlalia.model.lineup

import androidx.annotation.StringRes
import com.ixlalia.ui.R

sealed class LineupSegment<T : LineupPerson> {

    abstract val persons: List<T>

    /**
     * Holds a string resource id, not text, so callers must resolve it through Android resources.
     */
    @get:StringRes
    abstract val title: Int

    data class StartingEleven(
        override val persons: List<LineupPerson.Player> = emptyList(),
        @get:JvmName("getIsTactical")
        val isTactical: Boolean = false,
        val tacticalFormationName: String? = null,
        val tacticalFormationAddition: String? = null,
    ) : LineupSegment<LineupPerson.Player>() {

        override val title: Int
            get() = if (isTactical) {
                R.string.lineUp_tactical_headline
            } else {
                R.string.lineUp_startingEleven_headline
            }

        /**
         * Drops players without a position, so eleven players with one missing position yield ten.
         */
        val renderablePlayers: List<LineupPerson.Player>
            get() = persons.filter { it.position != null }
    }

    data class Bench(
        override val persons: List<LineupPerson.Player> = emptyList(),
    ) : LineupSegment<LineupPerson.Player>() {
        override val title: Int
            get() = R.string.lineUp_bench_headline
    }

    data class Coaches(
        override val persons: List<LineupPerson.Coach> = emptyList(),
    ) : LineupSegment<LineupPerson.Coach>() {
        override val title: Int
            get() = R.string.lineUp_coach_headline
    }
}
