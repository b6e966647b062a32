/*
 * Holds the club IDs returned for push subscriptions; the list may be null.
 */
package com.ixlalia.http.responsemodel.push

import com.ixlalia.BaseResponseModel

class GetClubSubscriptionsResponse(
    val clubIds: List<String>?
): BaseResponseModel()
