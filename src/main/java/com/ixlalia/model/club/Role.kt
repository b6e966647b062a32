/*
 * Lists the same roles as PersonRole, except that COACH takes the place of HEADCOACH.
 */
package com.ixlalia.model.club

enum class Role {
    ATTACK,
    DEFENSE,
    GOALKEEPER,
    MIDFIELD,
    COACH,
    UNKNOWN,
}
