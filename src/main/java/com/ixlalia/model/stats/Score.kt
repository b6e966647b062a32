/*
 * Home and away score values for a response; null keeps a missing value distinct from zero.
 */
package com.ixlalia.model.stats

import com.ixlalia.BaseResponseModel

data class Score(
    val homeValue: Int? = null,
    val awayValue: Int? = null
) : BaseResponseModel()
