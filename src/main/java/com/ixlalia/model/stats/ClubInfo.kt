/*
 * Club display data, with strings empty by default and logoUrl null.
 */
package com.ixlalia.model.stats

data class ClubInfo (
    val dflDatalibraryClubId: String = "",
    val logoUrl: String? = null,
    val color: String = "",
    val textColor: String = ""
)
