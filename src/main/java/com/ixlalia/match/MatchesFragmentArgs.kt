/*
 * Carries the navigation arguments of a matches screen: a window mode that defaults to MODAL and
 * five optional string ids. toBundle and toSavedStateHandle write each property under a key equal
 * to its name, and fromBundle and fromSavedStateHandle read the same keys back. When a key is
 * missing, the reader falls back to the constructor default, MODAL or null. A window mode that is
 * present but null is rejected instead. Whether the window mode is stored as Parcelable or
 * Serializable is decided at run time by checking which interface WindowMode implements.
 */
package com.ixlalia.match

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.ui.WindowMode
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * As a data class, equality and hashCode cover all six properties, so two argument sets with the
 * same mode and ids compare equal.
 */
@StabilityInferred(parameters=1)
data class MatchesFragmentArgs(
  val windowMode: com.ixlalia.ui.WindowMode = WindowMode.MODAL,
  val clubId: String? = null,
  val matchToScrollTo: String? = null,
  val competitionId: String? = null,
  val matchDayId: String? = null,
  val seasonId: String? = null,
) : androidx.navigation.NavArgs {
  /**
   * The keys written here must stay identical to the ones fromBundle reads; renaming one side
   * alone makes the value read back as its default.
   */
  public fun toBundle(): android.os.Bundle {
      val __result = android.os.Bundle()
      // Parcelable is checked first, so a type implementing both interfaces is stored as
      // Parcelable; if it implements neither, no windowMode key is written and a reader later
      // falls back to MODAL.
      if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          __result.putParcelable("windowMode", this.windowMode as android.os.Parcelable)
      } else if (java.io.Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          __result.putSerializable("windowMode", this.windowMode as java.io.Serializable)
      }
      // A null id is still stored under its key, so fromBundle finds the key present and reads
      // null, the same result as an absent key.
      __result.putString("clubId", this.clubId)
      __result.putString("matchToScrollTo", this.matchToScrollTo)
      __result.putString("competitionId", this.competitionId)
      __result.putString("matchDayId", this.matchDayId)
      __result.putString("seasonId", this.seasonId)
      return __result
  }

  /**
   * Mirrors toBundle key for key, with the same Parcelable-before-Serializable choice, so
   * fromSavedStateHandle can read the result.
   */
  public fun toSavedStateHandle(): androidx.lifecycle.SavedStateHandle {
      val __result = SavedStateHandle()
      if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
          __result.set("windowMode", this.windowMode as android.os.Parcelable)
      } else if (java.io.Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          __result.set("windowMode", this.windowMode as java.io.Serializable)
      }
      __result.set("clubId", this.clubId)
      __result.set("matchToScrollTo", this.matchToScrollTo)
      __result.set("competitionId", this.competitionId)
      __result.set("matchDayId", this.matchDayId)
      __result.set("seasonId", this.seasonId)
      return __result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: android.os.Bundle): com.ixlalia.match.MatchesFragmentArgs {
        // The class loader is set before any read so that a Parcelable WindowMode can be
        // unmarshalled with this class's loader.
        bundle.setClassLoader(com.ixlalia.match.MatchesFragmentArgs::class.java.getClassLoader())
        val __windowMode : com.ixlalia.ui.WindowMode?
        if (bundle.containsKey("windowMode")) {
            if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
                Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
                // bundle.get returns an untyped value, so a windowMode key holding some other type
                // fails at this cast with ClassCastException.
                __windowMode = bundle.get("windowMode") as com.ixlalia.ui.WindowMode?
                if (__windowMode == null) {
                    throw
                        IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Reached only when the key is present and WindowMode implements neither
                // interface; an absent key skips this check and takes the default.
                throw UnsupportedOperationException(WindowMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        } else {
            // Matches the constructor default, so a bundle without windowMode yields the same mode
            // as MatchesFragmentArgs().
            __windowMode = com.ixlalia.ui.WindowMode.MODAL
        }
        val __clubId : String?
        if (bundle.containsKey("clubId")) {
            // getString returns null when the stored value is null, so for each id a present null
            // and a missing key both give null.
            __clubId = bundle.getString("clubId")
        } else {
            __clubId = null
        }
        val __matchToScrollTo : String?
        if (bundle.containsKey("matchToScrollTo")) {
            __matchToScrollTo = bundle.getString("matchToScrollTo")
        } else {
            __matchToScrollTo = null
        }
        val __competitionId : String?
        if (bundle.containsKey("competitionId")) {
            __competitionId = bundle.getString("competitionId")
        } else {
            __competitionId = null
        }
        val __matchDayId : String?
        if (bundle.containsKey("matchDayId")) {
            __matchDayId = bundle.getString("matchDayId")
        } else {
            __matchDayId = null
        }
        val __seasonId : String?
        if (bundle.containsKey("seasonId")) {
            __seasonId = bundle.getString("seasonId")
        } else {
            __seasonId = null
        }
        // Arguments are positional and must follow the constructor order: window mode, club, match
        // to scroll to, competition, match day, season.
        return MatchesFragmentArgs(__windowMode, __clubId, __matchToScrollTo, __competitionId,
            __matchDayId, __seasonId)
    }

    /**
     * Applies the same rules as fromBundle to a SavedStateHandle: missing keys take defaults, and
     * a present null window mode throws; no class loader is set here.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle):
        com.ixlalia.match.MatchesFragmentArgs {
        val __windowMode : com.ixlalia.ui.WindowMode?
        if (savedStateHandle.contains("windowMode")) {
            if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
                Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
                __windowMode = savedStateHandle.get<WindowMode?>("windowMode")
                if (__windowMode == null) {
                    throw
                        IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw UnsupportedOperationException(WindowMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        } else {
            __windowMode = com.ixlalia.ui.WindowMode.MODAL
        }
        val __clubId : String?
        if (savedStateHandle.contains("clubId")) {
            __clubId = savedStateHandle.get<String?>("clubId")
        } else {
            __clubId = null
        }
        val __matchToScrollTo : String?
        if (savedStateHandle.contains("matchToScrollTo")) {
            __matchToScrollTo = savedStateHandle.get<String?>("matchToScrollTo")
        } else {
            __matchToScrollTo = null
        }
        val __competitionId : String?
        if (savedStateHandle.contains("competitionId")) {
            __competitionId = savedStateHandle.get<String?>("competitionId")
        } else {
            __competitionId = null
        }
        val __matchDayId : String?
        if (savedStateHandle.contains("matchDayId")) {
            __matchDayId = savedStateHandle.get<String?>("matchDayId")
        } else {
            __matchDayId = null
        }
        val __seasonId : String?
        if (savedStateHandle.contains("seasonId")) {
            __seasonId = savedStateHandle.get<String?>("seasonId")
        } else {
            __seasonId = null
        }
        return MatchesFragmentArgs(__windowMode, __clubId, __matchToScrollTo, __competitionId,
            __matchDayId, __seasonId)
    }
  }
}
