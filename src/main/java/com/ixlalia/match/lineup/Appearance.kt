/*
 * Models the two ways a lineup player can be shown. Both variants share an optional image URL.
 */
package com.ixlalia.match.lineup

sealed class Appearance {
    abstract val imageUrl: String?

    data class Average(override val imageUrl : String?, val shirtNumber : Int?, val color : String, val textColor: String, val events : PlayerEvents) : Appearance()
    data class Tactical(override val imageUrl : String?, val name : String, val events : PlayerEvents, val skillsCount : Int = 0) : Appearance()
}
