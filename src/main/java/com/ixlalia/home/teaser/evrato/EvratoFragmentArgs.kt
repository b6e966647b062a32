/*
 * Carries the navigation arguments for an event screen: a required eventId and a windowMode that
 * defaults to WindowMode.MODAL. toBundle and toSavedStateHandle write the keys "eventId" and
 * "windowMode", and fromBundle and fromSavedStateHandle read the same keys back, so the strings
 * must match on both sides. Both readers fall back to MODAL when windowMode is absent, but throw
 * IllegalArgumentException when eventId is missing or null.
 */
package com.ixlalia.home.teaser.evrato

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.ui.WindowMode
import java.io.Serializable

data class EvratoFragmentArgs(
  val eventId: String,
  val windowMode: WindowMode = WindowMode.MODAL,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored with
    // putParcelable. If WindowMode implements neither, no windowMode key is written, and
    // fromBundle later falls back to MODAL.
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.putParcelable("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.putSerializable("windowMode", this.windowMode)
    }
    result.putString("eventId", this.eventId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.set("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.set("windowMode", this.windowMode)
    }
    result.set("eventId", this.eventId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EvratoFragmentArgs {
      // The class loader is set before any read so that a Parcelable windowMode is unmarshalled
      // with this app's classes.
      bundle.classLoader = EvratoFragmentArgs::class.java.classLoader
      val __windowMode : WindowMode
      if (bundle.containsKey("windowMode")) {
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          // A stored null throws here instead of taking the default. MODAL applies only when the
          // key is absent.
          __windowMode = bundle.get("windowMode") as WindowMode?
              ?: throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(WindowMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __windowMode = WindowMode.MODAL
      }
      val __eventId : String?
      if (bundle.containsKey("eventId")) {
        // eventId has no default. An absent key and a key holding null both throw
        // IllegalArgumentException, each with its own message.
        __eventId = bundle.getString("eventId")
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return EvratoFragmentArgs(__eventId, __windowMode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EvratoFragmentArgs {
      val __windowMode : WindowMode?
      if (savedStateHandle.contains("windowMode")) {
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          __windowMode = savedStateHandle.get<WindowMode?>("windowMode")
              ?: throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value")
        } else {
          throw UnsupportedOperationException(WindowMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __windowMode = WindowMode.MODAL
      }
      val __eventId : String?
      if (savedStateHandle.contains("eventId")) {
        __eventId = savedStateHandle["eventId"]
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return EvratoFragmentArgs(__eventId, __windowMode)
    }
  }
}
