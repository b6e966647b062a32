/*
 * Holds the two navigation arguments of the followed-clubs selection screen and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "windowMode" and "screenTitle". The from*
 * factories fall back to MODAL and "FOLLOWED_CLUB" when a key is absent, but throw when a key is
 * present and holds null, so absent and null are handled differently. The writer and the reader
 * must use the same key strings, or every read silently yields the defaults.
 */
package com.ixlalia.onboarding.followedclubs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.ui.WindowMode
import java.io.Serializable

data class FollowedClubsSelectionFragmentArgs(
  val windowMode: WindowMode = WindowMode.MODAL,
  val screenTitle: String = "FOLLOWED_CLUB"
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The storage call is chosen at runtime by asking whether WindowMode implements Parcelable,
    // else Serializable; if it implements neither, no windowMode entry is written and fromBundle
    // later returns MODAL.
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.putParcelable("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.putSerializable("windowMode", this.windowMode as Serializable)
    }
    // screenTitle is always written, so a round trip through fromBundle never falls back to the
    // default title.
    result.putString("screenTitle", this.screenTitle)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      // Same type check as toBundle, so both formats hold windowMode under the same key and
      // fromSavedStateHandle reads it back the same way.
      result.set("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.set("windowMode", this.windowMode as Serializable)
    }
    result.set("screenTitle", this.screenTitle)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FollowedClubsSelectionFragmentArgs {
      // The bundle uses this class's loader, so a Parcelable WindowMode can be unmarshalled when
      // the value is read.
      bundle.setClassLoader(FollowedClubsSelectionFragmentArgs::class.java.getClassLoader())
      var windowMode: WindowMode
      if (bundle.containsKey("windowMode")) {
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          // A present key holding null throws instead of defaulting, and a value of another type
          // fails the cast.
          windowMode = bundle.get("windowMode") as WindowMode? ?: throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
        } else {
          // Reached only when WindowMode implements neither Parcelable nor Serializable.
          throw UnsupportedOperationException("${WindowMode::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        windowMode = WindowMode.MODAL
      }

      var screenTitle: String
      if (bundle.containsKey("screenTitle")) {
        // The same rule applies to the title: a missing key gives "FOLLOWED_CLUB", and a stored
        // null throws.
        screenTitle = bundle.getString("screenTitle") ?: throw IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value.")
      } else {
        screenTitle = "FOLLOWED_CLUB"
      }

      return FollowedClubsSelectionFragmentArgs(windowMode, screenTitle)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FollowedClubsSelectionFragmentArgs {
      val windowMode: WindowMode
      if (savedStateHandle.contains("windowMode")) {
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          // This mirrors fromBundle: a missing key gives MODAL, a stored null throws, and the
          // value is read through a typed get.
          windowMode = savedStateHandle.get<WindowMode>("windowMode") ?: throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value")
        } else {
          throw UnsupportedOperationException("${WindowMode::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        windowMode = WindowMode.MODAL
      }

      val screenTitle: String
      if (savedStateHandle.contains("screenTitle")) {
        screenTitle = savedStateHandle.get<String>("screenTitle") ?: throw IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value")
      } else {
        screenTitle = "FOLLOWED_CLUB"
      }

      return FollowedClubsSelectionFragmentArgs(windowMode, screenTitle)
    }
  }
}
