/*
 * Wraps a list of BroadcasterResponse entries, so one response can carry zero or more
 * broadcasters.
 */
package com.ixlalia.http.responsemodel

import com.ixlalia.BaseResponseModel

data class BroadcastersResponse(
    val broadcasters: List<BroadcasterResponse>
) : BaseResponseModel()
