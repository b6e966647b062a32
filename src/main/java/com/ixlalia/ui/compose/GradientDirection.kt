/*
 * Holds two gradient directions, top and bottom, as enum constants.
 */
package com.ixlalia.ui.compose

enum class GradientDirection {
    TOP,
    BOTTOM
}
