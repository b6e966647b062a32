/*
 * Flattens a squad into list cells, where each role in order adds a title, its person cells and a
 * spacer, so a role with two persons adds four cells.
 */
package com.ixlalia.model.club

import com.ixlalia.club.squad.SquadCell
import com.ixlalia.model.BaseModel

data class Squad(
    val squadRoles: List<SquadRole>,
) : BaseModel() {
    fun toSquadCells(): List<SquadCell> {
        return squadRoles.map { squadRole ->
            buildList {
                add(SquadCell.TitleCell(title = squadRole.role))
                addAll(squadRole.persons.map { SquadCell.PersonCell(squadPerson = it) })
                add(SquadCell.SpacerCell)
            }
        }.flatten()
    }
}
