/*
 * Holds the video hub screen's one navigation argument, a WindowMode that defaults to NORMAL, and
 * converts it to and from a Bundle or a SavedStateHandle under the key "windowMode". The writers
 * store the value as Parcelable or as Serializable, depending on which interface WindowMode
 * implements. The readers fall back to NORMAL when the key is absent and throw when it holds null.
 */
package com.ixlalia.videos.hub

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.ui.WindowMode
import java.io.Serializable

public data class VideoHubFragmentArgs(
  public val windowMode: WindowMode = WindowMode.NORMAL,
) : NavArgs {
  /**
   * The Parcelable check runs first, so a type that implements both interfaces is stored with
   * putParcelable. If WindowMode implements neither, the returned bundle is empty, and fromBundle
   * then yields NORMAL.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.putParcelable("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.putSerializable("windowMode", this.windowMode as Serializable)
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.set("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.set("windowMode", this.windowMode as Serializable)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VideoHubFragmentArgs {
      // The class loader is set before reading so that a Parcelable value can be unmarshalled with
      // this module's classes.
      bundle.classLoader = VideoHubFragmentArgs::class.java.classLoader
      val __windowMode : WindowMode
      if (bundle.containsKey("windowMode")) {
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          // A key that is present but holds null throws, unlike a missing key, which falls back to
          // the default.
          __windowMode = bundle.get("windowMode") as WindowMode?
              ?: throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(WindowMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __windowMode = WindowMode.NORMAL
      }
      return VideoHubFragmentArgs(__windowMode)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoHubFragmentArgs {
      // Declared nullable because SavedStateHandle.get returns a nullable value. The throw below
      // means only a non-null WindowMode reaches the constructor.
      val __windowMode : WindowMode?
      if (savedStateHandle.contains("windowMode")) {
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          __windowMode = savedStateHandle.get<WindowMode?>("windowMode")
          if (__windowMode == null) {
            throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(WindowMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __windowMode = WindowMode.NORMAL
      }
      return VideoHubFragmentArgs(__windowMode)
    }
  }
}
