package com.ixlalia.match

import com.ixlalia.model.match.MatchEvent

/**
 * Rows of the match events list in the match center header (MatchCenterViewModel.buildMatchEventCells).
 */
sealed class MatchEventsCell {
    object HalftimeDividerCell : MatchEventsCell()

    data class MatchEventCell(val matchEvent: MatchEvent) : MatchEventsCell()

    data class MatchEventsFooterCell(
        val refereeName: String?,
        val stadiumIconUrlBlack: String,
        val stadiumIconUrlWhite: String,
        val stadiumName: String?,
    ) : MatchEventsCell()
}
