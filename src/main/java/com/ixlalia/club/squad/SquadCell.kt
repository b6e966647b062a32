package com.ixlalia.club.squad

import com.ixlalia.Cell
import com.ixlalia.model.club.Role
import com.ixlalia.model.club.SquadPerson

/**
 * the rows in the recyclerview drawn in the squad screen:
 * a title cell (displaying a role), a person cell (displaying a single person)
 * or a spacer cell
 */
sealed class SquadCell : Cell() {
    data class PersonCell(val squadPerson: SquadPerson) : SquadCell()
    data class TitleCell(val title: Role) : SquadCell()
    /**
     * It holds no state, so one shared instance serves every spacer row.
     */
    object SpacerCell : SquadCell()
}
