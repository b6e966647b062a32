/*
 * Gson-read response model holding a game's compact and regular image strings under matching JSON
 * keys.
 */
package com.ixlalia.model.game

import com.ixlalia.http.responsemodel.home.BaseItemResponse
import com.google.gson.annotations.SerializedName

data class GameImage(
    @SerializedName("compact")
    val compact: String,
    @SerializedName("regular")
    val regular: String
) : BaseItemResponse()
