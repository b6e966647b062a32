/*
 * Carries the two navigation arguments of a login wall screen, a required screen name and a window
 * mode that defaults to MODAL, and converts them to and from a Bundle or a SavedStateHandle.
 * toBundle and toSavedStateHandle write both values under the keys "screenName" and "windowMode",
 * and fromBundle and fromSavedStateHandle read them back under the same keys, so those key strings
 * must match on both sides. Reading falls back to MODAL when "windowMode" is absent, and it throws
 * IllegalArgumentException when "screenName" is absent or when either stored value is null.
 */
package com.ixlalia.videos.hub

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.ui.WindowMode
import java.io.Serializable

data class LoginWallFragmentArgs(
  val screenName: String,
  val windowMode: WindowMode = WindowMode.MODAL
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The window mode is stored as Parcelable if WindowMode implements it, otherwise as
    // Serializable; if it implements neither, no "windowMode" entry is written and a later
    // fromBundle yields MODAL.
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.putParcelable("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.putSerializable("windowMode", this.windowMode as Serializable)
    }
    result.putString("screenName", this.screenName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The same rule as in toBundle applies, so a handle built here reads back through
    // fromSavedStateHandle under identical keys.
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.set("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.set("windowMode", this.windowMode as Serializable)
    }
    result.set("screenName", this.screenName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginWallFragmentArgs {
      // Setting the class loader lets the bundle rebuild a parcelled WindowMode from the app's own
      // classes when it is read below.
      bundle.setClassLoader(LoginWallFragmentArgs::class.java.getClassLoader())
      val __windowMode : WindowMode?
      if (bundle.containsKey("windowMode")) {
        // A stored value is cast back only if WindowMode is Parcelable or Serializable, the same
        // rule the writers use; otherwise reading fails with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          __windowMode = bundle.get("windowMode") as WindowMode?
          if (__windowMode == null) {
            throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(WindowMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key yields MODAL, the same value as the constructor default.
        __windowMode = WindowMode.MODAL
      }
      // screenName has no default, so a missing key is an error rather than a fallback.
      if (!bundle.containsKey("screenName")) {
        throw IllegalArgumentException("Required argument \"screenName\" is missing and does not have an android:defaultValue")
      }
      val __screenName : String?
      __screenName = bundle.getString("screenName")
      // The key can be present yet hold null, which is rejected separately from a missing key.
      if (__screenName == null) {
        throw IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value.")
      }
      return LoginWallFragmentArgs(__screenName, __windowMode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginWallFragmentArgs {
      // Mirrors fromBundle step by step but reads from the handle, so both sources give the same
      // defaults and the same errors.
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
        __windowMode = WindowMode.MODAL
      }
      if (!savedStateHandle.contains("screenName")) {
        throw IllegalArgumentException("Required argument \"screenName\" is missing and does not have an android:defaultValue")
      }
      val __screenName : String?
      __screenName = savedStateHandle["screenName"]
      if (__screenName == null) {
        throw IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value")
      }
      return LoginWallFragmentArgs(__screenName, __windowMode)
    }
  }
}
