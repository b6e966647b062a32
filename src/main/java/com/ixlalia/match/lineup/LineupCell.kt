package com.ixlalia.match.lineup

import androidx.annotation.StringRes
import com.ixlalia.Cell
import com.ixlalia.model.lineup.LineupPerson

/**
 * Sealed, so a when expression over these cells needs no else branch, and a new subtype forces
 * every such when to handle it.
 */
sealed class LineupCell : Cell() {

    /**
     * Some person, which can be either a starting player or a substitute
     */
    data class PersonCell(
        val lineupPerson: LineupPerson,
        val events: PlayerEvents,
        val isSubstitute: Boolean,
        val skillsCount: Int = 0
    ) : LineupCell()

    /**
     * A label showing the given string resource as title
     */
    data class TitleCell(@StringRes val title: Int) : LineupCell()

    /**
     * A spacer to visually separate the content in the list
     */
    object SpacerCell : LineupCell()
}
