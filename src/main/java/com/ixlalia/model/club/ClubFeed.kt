/*
 * Wraps a club's feed as a nullable list of BaseItem entries.
 */
package com.ixlalia.model.club

import com.ixlalia.model.BaseModel
import com.ixlalia.model.home.BaseItem

data class ClubFeed(
    val items: List<BaseItem>?
) : BaseModel()
