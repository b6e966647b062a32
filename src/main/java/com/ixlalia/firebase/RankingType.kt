/*
 * Selects whether observeRanking ranks players or clubs.
 */
package com.ixlalia.firebase

enum class RankingType { PLAYER, CLUB }
