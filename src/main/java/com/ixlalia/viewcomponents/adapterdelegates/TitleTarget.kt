/*
 * Lists the screens whose title cells TitleDelegate matches and lays out.
 */
package com.ixlalia.viewcomponents.adapterdelegates

enum class TitleTarget {
    CLUB_PROFILE,
    MATCH_LINEUP,
    CLUB_SQUAD
}
