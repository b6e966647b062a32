/*
 * Reads the JSON "whitelist" array as a plain list of strings.
 */
package com.ixlalia.model.game

import com.google.gson.annotations.SerializedName

data class GamesWhitelistResponse(
	@SerializedName("whitelist")
    val gamesWhitelist: List<String>
)
