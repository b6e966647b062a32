/*
 * Carries the arguments for a live stream screen: a required match id and a window mode that
 * defaults to MODAL. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * "matchId" and "windowMode". The from-methods throw IllegalArgumentException when matchId is
 * missing or null, or when windowMode is present but null. A missing windowMode becomes MODAL.
 * Whether WindowMode is Parcelable or Serializable decides how it is stored and whether it can be
 * read back.
 */
package com.ixlalia.videos.livestream

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.ui.WindowMode
import java.io.Serializable

data class LiveStreamFragmentArgs(
  val matchId: String,
  val windowMode: WindowMode = WindowMode.MODAL,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("matchId", this.matchId)
    // Parcelable is checked first, so a type that is both Parcelable and Serializable is stored as
    // Parcelable. A type that is neither leaves the key unwritten, and reading it back then yields
    // MODAL.
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.putParcelable("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.putSerializable("windowMode", this.windowMode as Serializable)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("matchId", this.matchId)
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.set("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.set("windowMode", this.windowMode as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LiveStreamFragmentArgs {
      // Unmarshalling uses this class's loader, so a stored Parcelable windowMode can be resolved
      // to its class.
      bundle.classLoader = LiveStreamFragmentArgs::class.java.classLoader
      val __matchId : String?
      if (bundle.containsKey("matchId")) {
        __matchId = bundle.getString("matchId")
        if (__matchId == null) {
          throw IllegalArgumentException("Argument \"matchId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"matchId\" is missing and does not have an android:defaultValue")
      }
      val __windowMode : WindowMode?
      if (bundle.containsKey("windowMode")) {
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          // Either storage form is read back with the same untyped get and cast, so the branch
          // chosen at write time does not matter here.
          __windowMode = bundle.get("windowMode") as WindowMode?
          if (__windowMode == null) {
            throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
          }
        } else {
          // This fires only when the key exists but WindowMode is neither Parcelable nor
          // Serializable.
          throw UnsupportedOperationException(WindowMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // This repeats the constructor default, so a Bundle without windowMode gives the same
        // object as building the class with matchId alone.
        __windowMode = WindowMode.MODAL
      }
      return LiveStreamFragmentArgs(__matchId, __windowMode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LiveStreamFragmentArgs {
      val __matchId : String?
      if (savedStateHandle.contains("matchId")) {
        __matchId = savedStateHandle["matchId"]
        if (__matchId == null) {
          throw IllegalArgumentException("Argument \"matchId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"matchId\" is missing and does not have an android:defaultValue")
      }
      val __windowMode : WindowMode?
      if (savedStateHandle.contains("windowMode")) {
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          // The typed get relies on the stored value already being a WindowMode and does no
          // conversion.
          __windowMode = savedStateHandle["windowMode"]
          if (__windowMode == null) {
            throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(WindowMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __windowMode = WindowMode.MODAL
      }
      return LiveStreamFragmentArgs(__matchId, __windowMode)
    }
  }
}
