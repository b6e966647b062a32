/*
 * Represents one ranked entry, a club or a player, with shared ranking fields and a way to turn
 * its numeric value into display text for a given ranking. Club and Player each supply the logo
 * URL and the two-part display name in their own way. formatValueForRanking first adjusts the
 * value's unit for the locale where the ranking needs it, then picks a number format based on the
 * ranking.
 */
package com.ixlalia.model.stats

import com.ixlalia.firebase.Ranking
import com.ixlalia.firebase.Ranking.MATCH_MAXIMUM_SPEED
import com.ixlalia.firebase.Ranking.MATCH_PASS_EFFICIENCY
import com.ixlalia.firebase.Ranking.MATCH_TOTAL_DISTANCE_COVERED
import com.ixlalia.firebase.Ranking.SEASON_DISTANCE_COVERED
import com.ixlalia.firebase.Ranking.SEASON_MAXIMUM_SPEED
import com.ixlalia.firebase.Ranking.SEASON_PASSES_FROM_PLAY_RATIO
import com.ixlalia.firebase.Ranking.SEASON_SHOT_SPEED
import com.ixlalia.firebase.Ranking.SEASON_X_GOALS_EFFICIENCY
import com.ixlalia.util.convertSpeedMeasureUnit
import com.ixlalia.util.getNameSegments
import com.ixlalia.util.localize
import com.ixlalia.util.toDecimalString
import com.ixlalia.util.toSignedString
import java.util.Locale

sealed class Contestant {
    abstract val dflDatalibraryObjectId: String
    abstract val name: String
    abstract val rank: Int
    abstract val index: Int
    abstract val value: Float
    abstract val clubLogoUrl: String?
    abstract val details: List<DetailsTuple>
    abstract val nameSegments: Pair<String, String>

    /**
     * Both parts default to null, and value is untyped, so readers of details must handle null and
     * check the type themselves.
     */
    data class DetailsTuple(val key: String? = null, val value: Any? = null)

    data class Club(
        override val dflDatalibraryObjectId: String = "",
        override val name: String = "",
        override val rank: Int = 0,
        override val index: Int = 0,
        val logoUrl: String = "",
        val color: String = "",
        val textColor: String = "",
        override val value: Float = 0F,
        override val details: List<DetailsTuple> = emptyList(),
    ) : Contestant() {
        // Never null for a club; with the default constructor arguments it yields an empty string.
        override val clubLogoUrl: String
            get() = logoUrl

        // A club name is not split: the whole name is the first segment and the second is always
        // empty.
        override val nameSegments: Pair<String, String>
            get() = Pair(name, "")
    }

    data class Player(
        override val dflDatalibraryObjectId: String = "",
        override val name: String = "",
        override val rank: Int = 0,
        override val index: Int = 0,
        val primaryImageUrl: String? = null,
        val secondaryImageUrl: String? = null,
        val club: ClubInfo = ClubInfo(),
        override val value: Float = 0F,
        override val details: List<DetailsTuple> = emptyList()
    ) : Contestant() {
        /**
         * Read from the nested club info on each access rather than stored on the player.
         */
        override val clubLogoUrl: String?
            get() = club.logoUrl

        /**
         * Derived from name through getNameSegments each time it is read.
         */
        override val nameSegments: Pair<String, String>
            get() = name.getNameSegments()
    }

    fun formatValueForRanking(ranking: Ranking, locale: Locale): String {
        val unlocalizedValue = when (ranking) {
            // Only shot speed goes through locale unit conversion, and this happens before
            // formatting, so the decimal places below apply to the converted number.
            SEASON_SHOT_SPEED -> value.convertSpeedMeasureUnit(locale)
            else -> value
        }

        return when (ranking) {
            // Distance rankings and the passes-from-play ratio always show exactly one decimal
            // place.
            SEASON_DISTANCE_COVERED,
            MATCH_TOTAL_DISTANCE_COVERED,
            SEASON_PASSES_FROM_PLAY_RATIO ->
                unlocalizedValue.toDecimalString(minDecimalPlaces = 1, maxDecimalPlaces = 1)
            // Efficiency rankings are formatted with toSignedString(0, 1).
            SEASON_X_GOALS_EFFICIENCY,
            MATCH_PASS_EFFICIENCY ->
                unlocalizedValue.toSignedString(0, 1)
            // Every speed ranking shows exactly two decimal places; any ranking not listed falls
            // back to localize.
            SEASON_MAXIMUM_SPEED,
            MATCH_MAXIMUM_SPEED,
            SEASON_SHOT_SPEED ->
                unlocalizedValue.toDecimalString(minDecimalPlaces = 2, maxDecimalPlaces = 2)
            else -> unlocalizedValue.localize()
        }
    }
}
