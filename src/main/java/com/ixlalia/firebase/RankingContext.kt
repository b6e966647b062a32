/*
 * Enumerates the two ranking contexts, SEASON and MATCH.
 */
package com.ixlalia.firebase

enum class RankingContext {
    SEASON,
    MATCH
}
