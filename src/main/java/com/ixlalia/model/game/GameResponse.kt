/*
 * Describes one game as Gson reads it, with each property filled from the JSON key named in its
 * SerializedName.
 */
package com.ixlalia.model.game

import com.ixlalia.http.responsemodel.home.BaseItemResponse
import com.google.gson.annotations.SerializedName

data class GameResponse(
	@SerializedName("handlerID")
    val handlerID: String?,
	@SerializedName("id")
    val id: String,
	@SerializedName("title")
    val titleStringRes: String,
	@SerializedName("gameURL")
    val gameUrl: String,
	@SerializedName("features")
    val features: List<String>?,
	@SerializedName("accessibilityDescription")
    val accessibilityDescription: String,
	@SerializedName("images")
    val images: GameImage
) : BaseItemResponse()
