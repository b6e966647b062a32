package com.ixlalia.firebase.responsemodel.match

import com.ixlalia.BaseResponseModel
import com.ixlalia.firebase.responsemodel.MatchDayResponse
import com.ixlalia.firebase.responsemodel.SeasonResponse

data class ContestResponse(
  val matchday: MatchDayResponse,
  val season: SeasonResponse,
  // the Realtime Database drops empty lists: no pre or post competitions come as a missing node
  val post: ArrayList<String>?,
  val pre: ArrayList<String>?,
  val seasonState: String?
) : BaseResponseModel()
