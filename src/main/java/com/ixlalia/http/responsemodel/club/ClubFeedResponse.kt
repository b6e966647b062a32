/*
 * Response model wrapping a club feed as a nullable list of typed items.
 */
package com.ixlalia.http.responsemodel.club

import com.ixlalia.BaseResponseModel
import com.ixlalia.http.responsemodel.home.TypedItemResponse

data class ClubFeedResponse(val items: List<TypedItemResponse>?) : BaseResponseModel()
