package com.ixlalia.model.lineup

/**
 * Scope to manage [home] & [away] [Player]'s in the match
 */
data class Scope(val home: Map<String, Player>? = null,
                 val away: Map<String, Player>? = null)
