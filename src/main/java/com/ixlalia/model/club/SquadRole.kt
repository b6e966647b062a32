/*
 * Pairs one Role with the list of squad persons under it.
 */
package com.ixlalia.model.club

import com.ixlalia.model.BaseModel

data class SquadRole(
    val role: Role,
    val persons: List<SquadPerson>
) : BaseModel()
