/*
 * Carries a club table item with a reference, an integer window and a club id string.
 */
package com.ixlalia.model.club

import com.ixlalia.model.home.BaseItem

data class ClubTableItem(
    val reference: String,
    val window: Int,
    val dflDatalibraryClubId: String,
) : BaseItem()
