/*
 * Callback through which a tapped squad row reports its person.
 */
package com.ixlalia.club.squad

import com.ixlalia.model.club.SquadPerson

interface SquadPersonClickListener {

    fun onSquadPersonClick(squadPerson: SquadPerson)
}
