/*
 * Chooses which person row type PersonDelegate creates and binds.
 */
package com.ixlalia.match.lineup

enum class PersonTarget {
    MATCH_LINEUP, CLUB_SQUAD
}
