package com.ixlalia.model.stats

/**
 * Represents the match [MatchResult]
 * @property [WIN] The outcome is a win
 * @property [LOSS] The outcome is a loss
 * @property [DRAW] The outcome is a draw
 */
enum class MatchResult {
    /**
     * Declaration order sets the ordinals, so comparisons rank LOSS below DRAW below WIN.
     */
    LOSS,
    DRAW,
    WIN
}
