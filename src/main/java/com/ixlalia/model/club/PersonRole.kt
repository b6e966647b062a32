/*
 * Lists the person roles, including HEADCOACH and an UNKNOWN value.
 */
package com.ixlalia.model.club

enum class PersonRole {
    ATTACK,
    DEFENSE,
    GOALKEEPER,
    MIDFIELD,
    HEADCOACH,
    UNKNOWN,
}
