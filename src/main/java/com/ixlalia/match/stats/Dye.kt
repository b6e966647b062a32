/*
 * Groups left-side and right-side color sets into one value.
 */
package com.ixlalia.match.stats

data class Dye(
    val leftColors: ColorSet,
    val rightColors: ColorSet
)
