/*
 * Holds the match IDs returned for push subscriptions, as a non-null list.
 */
package com.ixlalia.http.responsemodel.push

import com.ixlalia.BaseResponseModel

data class GetMatchSubscriptionsResponse(
    val matchIds: List<String>
) : BaseResponseModel()
