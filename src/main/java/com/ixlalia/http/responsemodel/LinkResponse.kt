/*
 * Holds a rel and href string pair, used as the link field of each BroadcasterResponse.
 */
package com.ixlalia.http.responsemodel

import com.ixlalia.BaseResponseModel

data class LinkResponse(
    val rel: String,
    val href: String
) : BaseResponseModel()
