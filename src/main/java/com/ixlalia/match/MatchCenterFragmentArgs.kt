/*
 * Carries four required string identifiers and a window mode to the match center screen,
 * converting them to and from a Bundle or a SavedStateHandle under fixed string keys. The two
 * writers store every field under its property name, and the two readers look up those same keys,
 * so a key renamed on one side only breaks reading. Reading throws IllegalArgumentException as
 * soon as any of the four ids is absent or null, while an absent windowMode falls back to MODAL.
 * When WindowMode implements Parcelable or Serializable, writing then reading through either
 * container yields an equal data class value.
 */
package com.ixlalia.match

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.ui.WindowMode
import java.io.Serializable

/**
 * windowMode is the only property with a default, so callers may omit it here and a sender may
 * leave its key out of the Bundle entirely.
 */
data class MatchCenterFragmentArgs(
    val matchId: String,
    val matchDayId: String,
    val seasonId: String,
    val competitionId: String,
    val windowMode: WindowMode = WindowMode.MODAL
) : NavArgs {
    /**
     * For example, MatchCenterFragmentArgs("m1", "d2", "s3", "c4") yields a Bundle with five keys,
     * windowMode holding MODAL.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The storage method is chosen by testing WindowMode's class at run time; if it implements
        // neither interface the key is not written, and fromBundle later returns MODAL instead.
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            // Parcelable is tested first, so a type implementing both interfaces is stored as
            // Parcelable.
            result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        // The ids are non-null Strings, so a Bundle built here never trips the null checks in
        // fromBundle.
        result.putString("matchId", this.matchId)
        result.putString("matchDayId", this.matchDayId)
        result.putString("seasonId", this.seasonId)
        result.putString("competitionId", this.competitionId)
        return result
    }

    /**
     * Uses the same keys and windowMode branching as toBundle, so fromSavedStateHandle can read
     * the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.set("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.set("windowMode", this.windowMode as Serializable)
        }
        result.set("matchId", this.matchId)
        result.set("matchDayId", this.matchDayId)
        result.set("seasonId", this.seasonId)
        result.set("competitionId", this.competitionId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MatchCenterFragmentArgs {
            // Sets the loader the Bundle uses when unmarshalling the windowMode object.
            bundle.classLoader = MatchCenterFragmentArgs::class.java.classLoader
            val __windowMode : WindowMode?
            if (bundle.containsKey("windowMode")) {
                if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
                    // get is untyped, so the cast throws ClassCastException if the key holds a
                    // value of another type.
                    __windowMode = bundle.get("windowMode") as WindowMode?
                    if (__windowMode == null) {
                        throw IllegalArgumentException("Argument \"windowMode\" is marked"
                                + " as non-null but was passed a null value.")
                    }
                } else {
                    // Reached only when the key exists but WindowMode implements neither
                    // Parcelable nor Serializable.
                    throw UnsupportedOperationException(WindowMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __windowMode = WindowMode.MODAL
            }
            // Each id follows the same pattern: a missing key and a null value both throw
            // IllegalArgumentException, with different messages. Keys are checked in the order
            // windowMode, matchId, matchDayId, seasonId, competitionId, so only the first failure
            // in that order is reported.
            val matchId : String?
            if (bundle.containsKey("matchId")) {
                matchId = bundle.getString("matchId")
                if (matchId == null) {
                    throw IllegalArgumentException("Argument \"matchId\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"matchId\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val matchDayId : String?
            if (bundle.containsKey("matchDayId")) {
                matchDayId = bundle.getString("matchDayId")
                if (matchDayId == null) {
                    throw IllegalArgumentException("Argument \"matchDayId\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"matchDayId\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val seasonId : String?
            if (bundle.containsKey("seasonId")) {
                seasonId = bundle.getString("seasonId")
                if (seasonId == null) {
                    throw IllegalArgumentException("Argument \"seasonId\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"seasonId\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val competitionId : String?
            if (bundle.containsKey("competitionId")) {
                competitionId = bundle.getString("competitionId")
                if (competitionId == null) {
                    throw IllegalArgumentException("Argument \"competitionId\" is marked as " +
                            "non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"competitionId\" is missing " +
                        "and does not have an android:defaultValue")
            }
            // The arguments are positional and must follow the constructor order, with windowMode
            // last.
            return MatchCenterFragmentArgs(matchId, matchDayId, seasonId, competitionId,
                    __windowMode)
        }

        /**
         * Mirrors fromBundle key for key, with the same defaults and exceptions, but uses contains
         * and get on the handle and needs no class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MatchCenterFragmentArgs {
            val __windowMode : WindowMode?
            if (savedStateHandle.contains("windowMode")) {
                if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
                    __windowMode = savedStateHandle.get<WindowMode?>("windowMode")
                    if (__windowMode == null) {
                        throw IllegalArgumentException("Argument \"windowMode\" is marked as " +
                                "non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(WindowMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __windowMode = WindowMode.MODAL
            }
            val matchId : String?
            if (savedStateHandle.contains("matchId")) {
                // The indexing operator reads the value, with its type inferred from the String?
                // declaration.
                matchId = savedStateHandle["matchId"]
                if (matchId == null) {
                    throw IllegalArgumentException("Argument \"matchId\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"matchId\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val matchDayId : String?
            if (savedStateHandle.contains("matchDayId")) {
                matchDayId = savedStateHandle["matchDayId"]
                if (matchDayId == null) {
                    throw IllegalArgumentException("Argument \"matchDayId\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"matchDayId\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val seasonId : String?
            if (savedStateHandle.contains("seasonId")) {
                seasonId = savedStateHandle["seasonId"]
                if (seasonId == null) {
                    throw IllegalArgumentException("Argument \"seasonId\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"seasonId\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val competitionId : String?
            if (savedStateHandle.contains("competitionId")) {
                competitionId = savedStateHandle["competitionId"]
                if (competitionId == null) {
                    throw IllegalArgumentException("Argument \"competitionId\" is marked as " +
                            "non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"competitionId\" is missing " +
                        "and does not have an android:defaultValue")
            }
            // At this point all four ids are non-null, so they can be passed where non-null
            // Strings are required.
            return MatchCenterFragmentArgs(matchId, matchDayId, seasonId, competitionId,
                    __windowMode)
        }
    }
}
