/*
 * Models one player's ranking entry as a sealed pair of variants that share identifier, image URL
 * and name and differ only in holding an Int or a Float value.
 */
package com.ixlalia.model.stats.matchPlayerRakings

sealed class PersonStat {
    abstract val dflDatalibraryObjectId: String
    abstract val playerImageUrl: String
    abstract val playerName: String

    data class SimplePersonStat(
        override val dflDatalibraryObjectId: String = "",
        override val playerImageUrl: String = "",
        override val playerName: String = "",
        val value: Int = 0
    ) : PersonStat() {
        /**
         * Copies every field unchanged and widens the count to Float, so a value of 3 becomes
         * 3.0f.
         */
        fun toDecimalPersonStat() = DecimalPersonStat(
             dflDatalibraryObjectId, playerImageUrl, playerName, value.toFloat()
        )
    }

    data class DecimalPersonStat(
        override val dflDatalibraryObjectId: String = "",
        override val playerImageUrl: String = "",
        override val playerName: String = "",
        val value: Float = 0f
    ) : PersonStat()
}
