/*
 * Holds plain home and away goal counts, both nullable and defaulting to null.
 */
package com.ixlalia.firebase.responsemodel.match

import com.ixlalia.BaseResponseModel

data class Score(
    val home: Int? = null,
    val away: Int? = null
) : BaseResponseModel()
