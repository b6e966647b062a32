/*
 * Maps the JSON "games" array to GameResponse objects, wrapped as a BaseItemResponse.
 */
package com.ixlalia.model.game

import com.ixlalia.http.responsemodel.home.BaseItemResponse
import com.google.gson.annotations.SerializedName

data class GamesResponse(
	@SerializedName("games")
    val gameResponses: List<GameResponse>
) : BaseItemResponse()
