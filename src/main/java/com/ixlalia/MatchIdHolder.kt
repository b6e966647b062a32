/*
 * Mutable holder whose matchId any code sharing the instance can reassign.
 */
package com.ixlalia

class MatchIdHolder(
    var matchId: String = "",
)
