package com.ixlalia.firebase.responsemodel.match

import com.ixlalia.BaseResponseModel
import com.ixlalia.firebase.responsemodel.MatchDayResponse
import com.ixlalia.firebase.responsemodel.SeasonResponse

/**
 * matchday and season are required; pre and seasonState may be null like post.
 */
data class ContestResponse(
  val matchday: MatchDayResponse,
  val season: SeasonResponse,
  val post: ArrayList<String>?, // absent when empty: the Realtime Database keeps no empty lists
  val pre: ArrayList<String>?,
  val seasonState: String?
) : BaseResponseModel()
