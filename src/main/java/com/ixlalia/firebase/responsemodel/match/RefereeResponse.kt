/*
 * Wraps a referee's non-null display name as a response model.
 */
package com.ixlalia.firebase.responsemodel.match

import com.ixlalia.BaseResponseModel

data class RefereeResponse(
    val displayName: String
) : BaseResponseModel()
