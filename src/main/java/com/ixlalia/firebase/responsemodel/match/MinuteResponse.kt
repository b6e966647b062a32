/*
 * Carries a required match minute and an injury-time count that may be null.
 */
package com.ixlalia.firebase.responsemodel.match

import com.ixlalia.BaseResponseModel

data class MinuteResponse(
    val minute: Int,
    val injuryTime: Int?
) : BaseResponseModel()
