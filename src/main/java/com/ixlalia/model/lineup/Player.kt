package com.ixlalia.model.lineup

import com.google.firebase.database.Exclude

/**
 * Player to manage player data
 */
data class Player(val dflObjectId: String = "",
                  val shirtNumber: Int? = null,
                  val imageUrl: String? = null,
                  val position: Position = Position(),
                  @Exclude val substitutedIn: Boolean = false)
