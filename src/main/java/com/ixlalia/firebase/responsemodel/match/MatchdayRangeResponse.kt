/*
 * Holds nullable start and end dates of a matchday span; end is declared first, so component1 is
 * end.
 */
package com.ixlalia.firebase.responsemodel.match

import com.ixlalia.BaseResponseModel
import java.util.Date

data class MatchdayRangeResponse(
    val end: Date?,
    val start: Date?,
) : BaseResponseModel()
