/*
 * Carries the arguments for the web teaser screen: required teaserId and teaserUrl strings, and a
 * windowMode that defaults to WindowMode.MODAL. toBundle and toSavedStateHandle write the keys
 * "teaserId", "teaserUrl" and "windowMode", and the two from methods read the same keys back, so
 * renaming a key on one side breaks the other. The readers check windowMode, then teaserId, then
 * teaserUrl, and throw at the first failure. For example, a Bundle missing both strings reports
 * only teaserId.
 */
package com.ixlalia.home.teaser.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.ui.WindowMode
import java.io.Serializable

/**
 * The readers build this class positionally as (teaserId, teaserUrl, windowMode). Swapping the two
 * String parameters would still compile but would mix up id and URL.
 */
data class WebViewTeaserFragmentArgs(
  val teaserId: String,
  val teaserUrl: String,
  val windowMode: WindowMode = WindowMode.MODAL,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces goes through
    // putParcelable. If WindowMode implements neither, no windowMode key is written, and the
    // readers then fall back to MODAL.
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.putParcelable("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.putSerializable("windowMode", this.windowMode)
    }
    result.putString("teaserId", this.teaserId)
    result.putString("teaserUrl", this.teaserUrl)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.set("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.set("windowMode", this.windowMode)
    }
    result.set("teaserId", this.teaserId)
    result.set("teaserUrl", this.teaserUrl)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewTeaserFragmentArgs {
      // The class loader is set before reading so that a Parcelable windowMode is unmarshalled
      // with this app's classes.
      bundle.classLoader = WebViewTeaserFragmentArgs::class.java.classLoader
      val __windowMode : WindowMode
      if (bundle.containsKey("windowMode")) {
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          // A key present with a null value throws, while an absent key gives MODAL.
          __windowMode = bundle.get("windowMode") as WindowMode?
              ?: throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(WindowMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __windowMode = WindowMode.MODAL
      }
      val __teaserId : String?
      if (bundle.containsKey("teaserId")) {
        // getString also returns null when the key holds a non-String value, so that case fails
        // the same null check as an explicit null.
        __teaserId = bundle.getString("teaserId")
        if (__teaserId == null) {
          throw IllegalArgumentException("Argument \"teaserId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"teaserId\" is missing and does not have an android:defaultValue")
      }
      val __teaserUrl : String?
      if (bundle.containsKey("teaserUrl")) {
        __teaserUrl = bundle.getString("teaserUrl")
        if (__teaserUrl == null) {
          throw IllegalArgumentException("Argument \"teaserUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"teaserUrl\" is missing and does not have an android:defaultValue")
      }
      return WebViewTeaserFragmentArgs(__teaserId, __teaserUrl, __windowMode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewTeaserFragmentArgs {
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
      val __teaserId : String?
      if (savedStateHandle.contains("teaserId")) {
        __teaserId = savedStateHandle["teaserId"]
        if (__teaserId == null) {
          throw IllegalArgumentException("Argument \"teaserId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"teaserId\" is missing and does not have an android:defaultValue")
      }
      val __teaserUrl : String?
      if (savedStateHandle.contains("teaserUrl")) {
        // The expected type String? is inferred from the declaration. contains is checked first,
        // so a missing key and a stored null produce different messages.
        __teaserUrl = savedStateHandle["teaserUrl"]
        if (__teaserUrl == null) {
          throw IllegalArgumentException("Argument \"teaserUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"teaserUrl\" is missing and does not have an android:defaultValue")
      }
      return WebViewTeaserFragmentArgs(__teaserId, __teaserUrl, __windowMode)
    }
  }
}
