/*
 * Holds a background and text color pair as strings.
 */
package com.ixlalia.match.stats

data class ColorSet(
    val backgroundColor: String,
    val textColor: String
)
