/*
 * Parcelable enum of game features keyed by text.
 */
package com.ixlalia.model.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class GameFeatureData(val feature:String) : Parcelable {
    CLOSE("close"),SHARE("share"), UNKNOWN("");

    companion object {
        /**
         * Exact case-sensitive match; unrecognised text gives UNKNOWN.
         */
        fun from(feature:String) = entries.find { it.feature == feature } ?: UNKNOWN
    }
}
