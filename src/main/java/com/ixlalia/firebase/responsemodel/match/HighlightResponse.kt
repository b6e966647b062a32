/*
 * Wraps a single video, which is nullable and may be missing.
 */
package com.ixlalia.firebase.responsemodel.match

import com.ixlalia.BaseResponseModel

data class HighlightResponse(
  val video: VideoResponse?
) : BaseResponseModel()
