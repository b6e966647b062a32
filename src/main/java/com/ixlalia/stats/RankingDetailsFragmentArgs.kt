/*
 * Carries the arguments of a ranking details screen between a navigation destination and its
 * owner, as either a Bundle or a SavedStateHandle. Each value is stored under a key equal to its
 * property name, and the two readers in the companion object expect exactly those keys. Writing
 * and reading therefore form a round trip. The two required values, ranking and rankingContext,
 * must be present on read, while the other five fall back to the constructor defaults when their
 * key is absent.
 */
package com.ixlalia.stats

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.firebase.Ranking
import com.ixlalia.firebase.RankingContext
import com.ixlalia.firebase.RankingType
import com.ixlalia.ui.WindowMode
import java.io.Serializable

/**
 * Instances hold no other state than these seven properties, so equals and copy from the data
 * class cover every argument. ranking and rankingContext have no default, which is why both
 * readers throw when their keys are missing.
 */
public data class RankingDetailsFragmentArgs(
    public val ranking: Ranking,
    public val rankingContext: RankingContext,
    public val windowMode: WindowMode = WindowMode.MODAL,
    public val competitionId: String = "",
    public val matchDayId: String = "",
    public val matchId: String = "",
    public val rankingType: RankingType = RankingType.PLAYER
) : NavArgs {
  /**
   * Writes every property into a new Bundle under its property name, the layout that fromBundle
   * reads. Object values are stored through putParcelable or putSerializable, chosen by which
   * interface the declared class implements, checked at run time through reflection on the class.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // If WindowMode implements neither interface, no windowMode entry is written and no error is
    // raised. A later fromBundle then falls back to MODAL, so a non-default window mode would be
    // lost.
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.putParcelable("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.putSerializable("windowMode", this.windowMode as Serializable)
    }
    // String IDs are written even when they equal the empty default, so the Bundle always contains
    // these three keys and fromBundle takes the stored value rather than its fallback.
    result.putString("competitionId", this.competitionId)
    result.putString("matchDayId", this.matchDayId)
    result.putString("matchId", this.matchId)
    // Parcelable is checked before Serializable, so a class that implements both is stored as a
    // Parcelable. Unlike windowMode, a ranking that can be stored in neither form makes the whole
    // call fail.
    if (Parcelable::class.java.isAssignableFrom(Ranking::class.java)) {
      result.putParcelable("ranking", this.ranking as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Ranking::class.java)) {
      result.putSerializable("ranking", this.ranking as Serializable)
    } else {
      throw UnsupportedOperationException(Ranking::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Like windowMode, rankingType is silently left out when its class implements neither
    // interface, and the reader then restores PLAYER.
    if (Parcelable::class.java.isAssignableFrom(RankingType::class.java)) {
      result.putParcelable("rankingType", this.rankingType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RankingType::class.java)) {
      result.putSerializable("rankingType", this.rankingType as Serializable)
    }
    // rankingContext is required on read, so it gets the same throwing fallback as ranking.
    if (Parcelable::class.java.isAssignableFrom(RankingContext::class.java)) {
      result.putParcelable("rankingContext", this.rankingContext as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RankingContext::class.java)) {
      result.putSerializable("rankingContext", this.rankingContext as Serializable)
    } else {
      throw UnsupportedOperationException(RankingContext::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle key for key, but stores the values in a SavedStateHandle, the form read back
   * by fromSavedStateHandle. The casts to Parcelable or Serializable only pick which set overload
   * receives the value.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.set("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.set("windowMode", this.windowMode as Serializable)
    }
    // As in toBundle, the three IDs are stored unconditionally, so contains reports them as
    // present on read.
    result.set("competitionId", this.competitionId)
    result.set("matchDayId", this.matchDayId)
    result.set("matchId", this.matchId)
    // Any failure here, or in the rankingContext check below, ends the call, and the handle built
    // so far is discarded.
    if (Parcelable::class.java.isAssignableFrom(Ranking::class.java)) {
      result.set("ranking", this.ranking as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Ranking::class.java)) {
      result.set("ranking", this.ranking as Serializable)
    } else {
      throw UnsupportedOperationException(Ranking::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(RankingType::class.java)) {
      result.set("rankingType", this.rankingType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RankingType::class.java)) {
      result.set("rankingType", this.rankingType as Serializable)
    }
    if (Parcelable::class.java.isAssignableFrom(RankingContext::class.java)) {
      result.set("rankingContext", this.rankingContext as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RankingContext::class.java)) {
      result.set("rankingContext", this.rankingContext as Serializable)
    } else {
      throw UnsupportedOperationException(RankingContext::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    /**
     * Rebuilds the arguments from a Bundle. A key that is present but maps to null is rejected,
     * while a key that is absent takes the default. For example, "matchId" mapped to null throws
     * IllegalArgumentException, whereas a Bundle without "matchId" gives matchId "".
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RankingDetailsFragmentArgs {
      // The class loader must be set before any get call, so that Parcelable or Serializable
      // values of this app's classes can be unmarshalled from a Bundle that arrived from outside
      // the process.
      bundle.classLoader = RankingDetailsFragmentArgs::class.java.classLoader
      val _windowMode : WindowMode?
      if (bundle.containsKey("windowMode")) {
        // This check runs only when the key is present. If WindowMode implemented neither
        // interface, even a present entry would make the call throw UnsupportedOperationException
        // instead of falling back to MODAL.
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          // The cast fails with ClassCastException if the stored value belongs to some other
          // class. Only a stored null reaches the null check below.
          _windowMode = bundle.get("windowMode") as WindowMode?
          if (_windowMode == null) {
            throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(WindowMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // This default matches the constructor default, so a missing key and an omitted argument
        // give the same result.
        _windowMode = WindowMode.MODAL
      }
      val _competitionId : String?
      if (bundle.containsKey("competitionId")) {
        // getString also returns null when the entry holds a non-String value, so such an entry is
        // reported as a null argument here.
        _competitionId = bundle.getString("competitionId")
        if (_competitionId == null) {
          throw IllegalArgumentException("Argument \"competitionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        _competitionId = ""
      }
      val _matchDayId : String?
      if (bundle.containsKey("matchDayId")) {
        _matchDayId = bundle.getString("matchDayId")
        if (_matchDayId == null) {
          throw IllegalArgumentException("Argument \"matchDayId\" is marked as non-null but was passed a null value.")
        }
      } else {
        _matchDayId = ""
      }
      val _matchId : String?
      if (bundle.containsKey("matchId")) {
        _matchId = bundle.getString("matchId")
        if (_matchId == null) {
          throw IllegalArgumentException("Argument \"matchId\" is marked as non-null but was passed a null value.")
        }
      } else {
        _matchId = ""
      }
      val _ranking : Ranking?
      if (bundle.containsKey("ranking")) {
        if (Parcelable::class.java.isAssignableFrom(Ranking::class.java) ||
            Serializable::class.java.isAssignableFrom(Ranking::class.java)) {
          _ranking = bundle.get("ranking") as Ranking?
          if (_ranking == null) {
            throw IllegalArgumentException("Argument \"ranking\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Ranking::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Unlike the optional keys, a missing ranking has no fallback, so a Bundle without it
        // cannot produce arguments at all.
        throw IllegalArgumentException("Required argument \"ranking\" is missing and does not have an android:defaultValue")
      }
      val _rankingType : RankingType?
      if (bundle.containsKey("rankingType")) {
        if (Parcelable::class.java.isAssignableFrom(RankingType::class.java) ||
            Serializable::class.java.isAssignableFrom(RankingType::class.java)) {
          _rankingType = bundle.get("rankingType") as RankingType?
          if (_rankingType == null) {
            throw IllegalArgumentException("Argument \"rankingType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(RankingType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        _rankingType = RankingType.PLAYER
      }
      val _rankingContext : RankingContext?
      if (bundle.containsKey("rankingContext")) {
        if (Parcelable::class.java.isAssignableFrom(RankingContext::class.java) ||
            Serializable::class.java.isAssignableFrom(RankingContext::class.java)) {
          _rankingContext = bundle.get("rankingContext") as RankingContext?
          if (_rankingContext == null) {
            throw IllegalArgumentException("Argument \"rankingContext\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(RankingContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The missing-key check on rankingContext runs last, so a Bundle lacking both required
        // keys reports only ranking.
        throw IllegalArgumentException("Required argument \"rankingContext\" is missing and does not have an android:defaultValue")
      }
      // Values are read in key order but passed positionally in declaration order, ranking and
      // rankingContext first. Reordering the constructor parameters means this call must change
      // with it.
      return RankingDetailsFragmentArgs(_ranking, _rankingContext, _windowMode,
          _competitionId, _matchDayId, _matchId, _rankingType)
    }

    /**
     * Same rules as fromBundle, applied to a SavedStateHandle: present-but-null throws, absent
     * takes the default, and the two required keys must exist. No class loader step is needed
     * here, because values are read with the typed get on the handle.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RankingDetailsFragmentArgs {
      val _windowMode : WindowMode?
      if (savedStateHandle.contains("windowMode")) {
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          // The typed get does not check the stored class itself. A value of another class
          // surfaces as a ClassCastException at the point where the result is used as a
          // WindowMode.
          _windowMode = savedStateHandle.get<WindowMode?>("windowMode")
          if (_windowMode == null) {
            throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(WindowMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        _windowMode = WindowMode.MODAL
      }
      val _competitionId : String?
      if (savedStateHandle.contains("competitionId")) {
        // The indexed read infers String? from the declared variable, so it behaves like
        // get<String?> with the same null rule.
        _competitionId = savedStateHandle["competitionId"]
        if (_competitionId == null) {
          throw IllegalArgumentException("Argument \"competitionId\" is marked as non-null but was passed a null value")
        }
      } else {
        _competitionId = ""
      }
      val _matchDayId : String?
      if (savedStateHandle.contains("matchDayId")) {
        _matchDayId = savedStateHandle["matchDayId"]
        if (_matchDayId == null) {
          throw IllegalArgumentException("Argument \"matchDayId\" is marked as non-null but was passed a null value")
        }
      } else {
        _matchDayId = ""
      }
      val _matchId : String?
      if (savedStateHandle.contains("matchId")) {
        _matchId = savedStateHandle["matchId"]
        if (_matchId == null) {
          throw IllegalArgumentException("Argument \"matchId\" is marked as non-null but was passed a null value")
        }
      } else {
        _matchId = ""
      }
      val _ranking : Ranking?
      if (savedStateHandle.contains("ranking")) {
        if (Parcelable::class.java.isAssignableFrom(Ranking::class.java) ||
            Serializable::class.java.isAssignableFrom(Ranking::class.java)) {
          _ranking = savedStateHandle.get<Ranking?>("ranking")
          if (_ranking == null) {
            throw IllegalArgumentException("Argument \"ranking\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(Ranking::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Mirrors fromBundle: a missing ranking is an error, not a default.
        throw IllegalArgumentException("Required argument \"ranking\" is missing and does not have an android:defaultValue")
      }
      val _rankingType : RankingType?
      if (savedStateHandle.contains("rankingType")) {
        if (Parcelable::class.java.isAssignableFrom(RankingType::class.java) ||
            Serializable::class.java.isAssignableFrom(RankingType::class.java)) {
          _rankingType = savedStateHandle.get<RankingType?>("rankingType")
          if (_rankingType == null) {
            throw IllegalArgumentException("Argument \"rankingType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(RankingType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing rankingType falls back to PLAYER, the same default the constructor uses.
        _rankingType = RankingType.PLAYER
      }
      val _rankingContext : RankingContext?
      if (savedStateHandle.contains("rankingContext")) {
        if (Parcelable::class.java.isAssignableFrom(RankingContext::class.java) ||
            Serializable::class.java.isAssignableFrom(RankingContext::class.java)) {
          _rankingContext = savedStateHandle.get<RankingContext?>("rankingContext")
          if (_rankingContext == null) {
            throw IllegalArgumentException("Argument \"rankingContext\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(RankingContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rankingContext\" is missing and does not have an android:defaultValue")
      }
      // Like fromBundle, so toSavedStateHandle followed by this call yields arguments equal to the
      // originals whenever every object type implements Parcelable or Serializable.
      return RankingDetailsFragmentArgs(_ranking, _rankingContext, _windowMode,
          _competitionId, _matchDayId, _matchId, _rankingType)
    }
  }
}
