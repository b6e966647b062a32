/*
 * Two pager pages in ordinal order: PROFILE is 0, SEASON_STATS is 1.
 */
package com.ixlalia.person

enum class PersonPageTab {
    PROFILE,
    SEASON_STATS
}
