/*
 * Names each positional trend view, each with its own fixed path string.
 */
package com.ixlalia.match.lineup

enum class PositionalTrend(val path: String) {
    MATCH_SCOPE("matchScope"),
    LAST_10_MINUTES("last10Minutes"),
    WITH_BALL("withBall"),
    WITH_BALL_LAST_10_MINUTES("withBallLast10Minutes"),
    WITHOUT_BALL("withoutBall"),
    WITHOUT_BALL_LAST_10_MINUTES("withoutBallLast10Minutes")
}
