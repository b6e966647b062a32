/*
 * Lists the kinds of cell a match list can hold: spacers, ads, kickoff and day headers, and match
 * rows with broadcasters.
 */
package com.ixlalia.match

import com.ixlalia.model.Broadcaster
import com.ixlalia.model.match.Match

sealed class MatchCell {
    object Spacer : MatchCell()
    data class MatchesKickoffHeader(val match: Match) : MatchCell()
    data class MatchDayHeader(val match: Match) : MatchCell()
    data class MatchRow(val match: Match, val broadcasters: List<Broadcaster>, val isLastMatch: Boolean) : MatchCell()
    object Ad : MatchCell()
}
