/*
 * Lists the screens whose spacer cells SpacerDelegate can match.
 */
package com.ixlalia.viewcomponents.adapterdelegates

enum class SpacerTarget {
    CLUB_PROFILE,
    CLUB_SQUAD,
    MATCH_LINEUP,
}
