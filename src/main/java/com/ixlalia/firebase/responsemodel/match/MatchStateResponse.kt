/*
 * Lists eleven match phases in order, from pre-match through extra time, penalties and the final
 * whistle.
 */
package com.ixlalia.firebase.responsemodel.match

enum class MatchStateResponse {
    PRE_MATCH,
    FIRST_HALF,
    HALF,
    SECOND_HALF,
    PRE_EXTRA,
    FIRST_HALF_EXTRA,
    HALF_EXTRA,
    SECOND_HALF_EXTRA,
    PRE_PENALTY,
    PENALTY,
    FINAL_WHISTLE
}
