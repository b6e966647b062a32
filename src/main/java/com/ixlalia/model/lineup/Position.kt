package com.ixlalia.model.lineup

/**
 * Position to manage [Player]'s on field position
 */
data class Position(val x: Float = 0f,
                    val y: Float = 0f)
