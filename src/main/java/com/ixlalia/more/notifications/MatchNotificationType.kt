/*
 * Closed set of match notification kinds, each pairing an API id with a string resource, drawable
 * and tracking value.
 */
package com.ixlalia.more.notifications

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixlalia.PushNotificationType

sealed class MatchNotificationType(
    val apiId: String,
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val trackingValue: PushNotificationType
) {

    companion object {
        /**
         * Maps a raw API id to one of the seven listed objects and returns null for any other id,
         * which the match adapter handles with its fallback label.
         */
        fun fromApiId(apiId: String): MatchNotificationType? =
            when (apiId) {
                Goal.apiId -> Goal
                RedCard.apiId -> RedCard
                YellowCard.apiId -> YellowCard
                Lineup.apiId -> Lineup
                StartEnd.apiId -> StartEnd
                Epg.apiId -> Epg
                Editorial.apiId -> Editorial
                else -> null
            }
    }
}
