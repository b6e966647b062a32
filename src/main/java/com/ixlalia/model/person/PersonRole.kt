/*
 * Lists the fixed set of roles a person can take, plus UNKNOWN.
 */
package com.ixlalia.model.person

enum class PersonRole {
    ATTACK,
    DEFENSE,
    GOALKEEPER,
    MIDFIELD,
    HEADCOACH,
    UNKNOWN
}
