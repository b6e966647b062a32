/*
 * Holds the button labels and logo URLs for the home and away clubs.
 */
package com.ixlalia.match.lineup

data class ClubSwitchState(
    val homeButtonText: String,
    val awayButtonText: String,
    val homeClubLogoUrl: String,
    val awayClubLogoUrl: String
)
