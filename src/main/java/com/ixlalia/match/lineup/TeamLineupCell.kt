package com.ixlalia.match.lineup

/**
 * A cell of one team's lineup list, as [LineupFragment] names the cells the [LineupAdapter] shows.
 */
typealias TeamLineupCell = LineupCell
