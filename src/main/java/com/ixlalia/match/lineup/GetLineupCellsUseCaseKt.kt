/*
 * Turns each lineup segment into a title cell followed by one person cell per shown person. Each
 * person cell carries that person's events from the match and, for players, how many skills are
 * recorded for them. Each builder returns an empty list when it has nothing to show, which lets
 * the caller drop the whole section together with its spacers.
 */
package com.ixlalia.match.lineup

import com.ixlalia.model.lineup.LineupSegment
import com.ixlalia.model.match.MatchEvent
import com.ixlalia.model.person.stats.PlayerSkill

internal fun benchCells(
    lineupSegment: LineupSegment.Bench,
    matchEvents: List<MatchEvent>,
    playersSkills: Map<String, List<PlayerSkill>>
): List<LineupCell> {
    if (lineupSegment.persons.isEmpty()) return emptyList()
    val cells = lineupSegment.persons
        .map {
            LineupCell.PersonCell(
                lineupPerson = it,
                events = PlayerEvents.createFomMatchEvents(it.dflDatalibraryObjectId, matchEvents),
                isSubstitute = true,
                skillsCount = playersSkills[it.dflDatalibraryObjectId]
                    .orEmpty()
                    .size)
        }
    return listOf(LineupCell.TitleCell(lineupSegment.title)) + cells
}

internal fun coachCells(
    lineupSegment: LineupSegment.Coaches,
    matchEvents: List<MatchEvent>
): List<LineupCell> {
    // Only head coaches are shown; when there is none, the segment returns no cells, not even its
    // title.
    if (lineupSegment.persons.none { it.isHeadCoach() }) return emptyList()
    val cells = lineupSegment.persons
        .filter { it.isHeadCoach() }
        .map {
            LineupCell.PersonCell(
                lineupPerson = it,
                events = PlayerEvents.createFomMatchEvents(it.dflDatalibraryObjectId, matchEvents),
                isSubstitute = false)
        }

    return listOf(LineupCell.TitleCell(lineupSegment.title)) + cells
}

internal fun startingElevenCells(
    lineupSegment: LineupSegment.StartingEleven,
    matchEvents: List<MatchEvent>,
    playersSkills: Map<String, List<PlayerSkill>>
): List<LineupCell> {
    // A tactical starting eleven produces no cells, so the caller omits the section and its
    // spacer.
    if (lineupSegment.isTactical || lineupSegment.persons.isEmpty()) return emptyList()
    val cells = lineupSegment.persons
        .map {
            LineupCell.PersonCell(
                lineupPerson = it,
                events = PlayerEvents.createFomMatchEvents(it.dflDatalibraryObjectId, matchEvents),
                isSubstitute = false,
                skillsCount = playersSkills[it.dflDatalibraryObjectId]
                    .orEmpty()
                    .size)
        }
    return listOf(LineupCell.TitleCell(lineupSegment.title)) + cells
}
