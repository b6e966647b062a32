/*
 * Home and away counts, each null by default, so a missing value stays distinct from zero.
 */
package com.ixlalia.model.stats

import com.ixlalia.model.BaseModel

data class PreMatchDayResultScore(
    val away: Int? = null,
    val home: Int? = null
) : BaseModel()
