/*
 * Places one appearance at a position under an id. Only the position can change afterwards.
 */
package com.ixlalia.match.lineup

import com.ixlalia.model.lineup.Position

data class Config(val id: String, var position : Position, val appearance: Appearance)
