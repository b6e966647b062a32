/*
 * Defines five fixed constants, without fields or behavior, naming match center view states.
 */
package com.ixlalia.match

enum class MatchCenterViewState {
    EXPANDED,
    FULLY_EXPANDED,
    REGULAR,
    COMPACT,
    BOTTOM_EXPANDED
}
