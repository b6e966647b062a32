/*
 * Holds a match video's id, which the type allows to be null.
 */
package com.ixlalia.firebase.responsemodel.match

import com.ixlalia.BaseResponseModel

data class VideoResponse(
    val videoId: String?
) : BaseResponseModel()
