package com.ixlalia.model.match

/**
 * Time left until kick-off, split into days, hours, minutes and seconds
 * (MatchCenterViewModel.determineTimeSpanToKickoff).
 */
data class CountdownTime(
    val days: Int,
    val hours: Int,
    val minutes: Int,
    val seconds: Int,
)
