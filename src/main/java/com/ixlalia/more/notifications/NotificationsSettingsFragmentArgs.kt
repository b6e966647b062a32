/*
 * Holds the two navigation arguments for the notifications settings screen and converts them to
 * and from a Bundle or a SavedStateHandle. Both readers fall back to MODAL and true when a key is
 * absent, matching the constructor defaults. Each writer stores windowMode as Parcelable or
 * Serializable, depending on which one WindowMode implements, checked at runtime. The readers in
 * the companion object reverse these writers.
 */
package com.ixlalia.more.notifications

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.ui.WindowMode
import java.io.Serializable

@StabilityInferred(parameters = 1)
data class NotificationsSettingsFragmentArgs(
  val windowMode: WindowMode = WindowMode.MODAL,
  val modalSpacer: Boolean = true,
) : NavArgs {
  fun toBundle(): Bundle {
    val bundle = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is written as
    // Parcelable. If it implements neither, no windowMode key is written, and readers then fall
    // back to MODAL.
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      bundle.putParcelable("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      bundle.putSerializable("windowMode", this.windowMode as Serializable)
    }

    bundle.putBoolean("modalSpacer", this.modalSpacer)
    return bundle
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val savedStateHandle = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      savedStateHandle.set("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      savedStateHandle.set("windowMode", this.windowMode as Serializable)
    }

    savedStateHandle.set("modalSpacer", this.modalSpacer)
    return savedStateHandle
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NotificationsSettingsFragmentArgs {
      // The bundle needs this class loader so that it can unmarshal parcelled values of this
      // module's classes when get is called.
      bundle.classLoader = NotificationsSettingsFragmentArgs::class.java.classLoader
      val windowMode: WindowMode
      if (bundle.containsKey("windowMode")) {
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(WindowMode::class.java)
        ) {
          // Only a missing key gets the MODAL default. A key that is present but holds null throws
          // instead.
          windowMode = bundle.get("windowMode") as WindowMode? ?: throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(WindowMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        windowMode = WindowMode.MODAL
      }

      val modalSpacer: Boolean
      if (bundle.containsKey("modalSpacer")) {
        // A missing key gives true, not getBoolean's false default, so omitting the argument keeps
        // the spacer on.
        modalSpacer = bundle.getBoolean("modalSpacer")
      } else {
        modalSpacer = true
      }

      return NotificationsSettingsFragmentArgs(windowMode, modalSpacer)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NotificationsSettingsFragmentArgs {
      val windowMode: WindowMode
      if (savedStateHandle.contains("windowMode")) {
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(WindowMode::class.java)
        ) {
          windowMode = savedStateHandle.get<WindowMode?>("windowMode") ?: throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value")
        } else {
          throw UnsupportedOperationException(WindowMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        windowMode = WindowMode.MODAL
      }

      val modalSpacer: Boolean
      if (savedStateHandle.contains("modalSpacer")) {
        // Unlike the Bundle path, which reads a primitive, a null stored here is rejected
        // explicitly.
        modalSpacer = savedStateHandle.get<Boolean?>("modalSpacer") ?: throw IllegalArgumentException("Argument \"modalSpacer\" of type boolean does not support null values")
      } else {
        modalSpacer = true
      }

      return NotificationsSettingsFragmentArgs(windowMode, modalSpacer)
    }
  }
}
