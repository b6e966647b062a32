package com.ixlalia.model.stats

/**
 * Represents the match stats base info
 */
open class MatchStats
