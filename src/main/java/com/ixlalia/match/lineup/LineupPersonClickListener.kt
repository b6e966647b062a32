/*
 * Callback that receives the LineupPerson whose item was clicked.
 */
package com.ixlalia.match.lineup

import com.ixlalia.model.lineup.LineupPerson

interface LineupPersonClickListener {

    abstract fun onLineupPersonItemClick(lineupPerson: LineupPerson)
}
