/*
 * Display data for one club; every field defaults to an empty string, never null.
 */
package com.ixlalia.model.stats

data class PreMatchDayClub(
    val clubId: String = "",
    val logoUrl: String = "",
    val primaryColor: String = "",
    val primaryTextColor: String = "",
    val threeLetterCode: String = ""
)
