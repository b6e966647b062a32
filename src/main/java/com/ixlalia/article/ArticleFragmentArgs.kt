/*
 * Carries the arguments for opening an article screen and converts them to and from a Bundle and a
 * SavedStateHandle under the same six keys. toBundle writes every field, and fromBundle reads each
 * one back, so a round trip returns equal values. The readers treat a missing key and a null value
 * differently: a missing optional key takes its default, while a key that holds null throws
 * IllegalArgumentException. The SavedStateHandle pair mirrors the Bundle pair, so the two storage
 * paths follow the same rules.
 */
package com.ixlalia.article

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.ui.WindowMode
import java.io.Serializable

/**
 * articleUrl is the only argument without a default, so both readers throw when its key is
 * missing. The string fields default to "" and windowMode defaults to WindowMode.MODAL.
 */
data class ArticleFragmentArgs(
  val articleUrl: String,
  val mediaId: String = "",
  val mediaTitle: String = "",
  val mediaType: String = "",
  val triggerSource: String = "",
  val windowMode: WindowMode = WindowMode.MODAL
) : NavArgs {
  /**
   * Every string is written even when it is empty, so fromBundle finds each key and never falls
   * back to its own default. For example, ArticleFragmentArgs("u") stores mediaId as "", which
   * reads back as "".
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("articleUrl", this.articleUrl)
    result.putString("mediaId", this.mediaId)
    result.putString("mediaTitle", this.mediaTitle)
    result.putString("mediaType", this.mediaType)
    result.putString("triggerSource", this.triggerSource)
    // The check is made on the WindowMode class at run time. Parcelable is tried first, and
    // Serializable is used only when WindowMode is not Parcelable. If it is neither, no windowMode
    // entry is written, and fromBundle then yields MODAL.
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.putParcelable("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.putSerializable("windowMode", this.windowMode as Serializable)
    }
    return result
  }

  /**
   * Uses the same keys and the same Parcelable-before-Serializable choice as toBundle, so
   * fromSavedStateHandle can read the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("articleUrl", this.articleUrl)
    result.set("mediaId", this.mediaId)
    result.set("mediaTitle", this.mediaTitle)
    result.set("mediaType", this.mediaType)
    result.set("triggerSource", this.triggerSource)
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.set("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.set("windowMode", this.windowMode as Serializable)
    }
    return result
  }

  companion object {
    /**
     * Annotated so that Java callers can call it as a static method on ArticleFragmentArgs.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): ArticleFragmentArgs {
      // Setting the class loader lets a Parcelable or Serializable windowMode be rebuilt from this
      // class's loader when the bundle is read.
      bundle.setClassLoader(ArticleFragmentArgs::class.java.classLoader)
      val __articleUrl: String
      // articleUrl is required. A missing key and a key that holds null both throw, each with its
      // own message.
      if (bundle.containsKey("articleUrl")) {
        __articleUrl = bundle.getString("articleUrl") ?:
            throw IllegalArgumentException("Argument \"articleUrl\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"articleUrl\" is missing and does not have an android:defaultValue")
      }
      val __mediaId: String
      // This optional-field pattern repeats for mediaTitle, mediaType and triggerSource: a key
      // that is present must hold a non-null String, and an absent key gives "".
      if (bundle.containsKey("mediaId")) {
        __mediaId = bundle.getString("mediaId") ?:
            throw IllegalArgumentException("Argument \"mediaId\" is marked as non-null but was passed a null value.")
      } else {
        __mediaId = ""
      }
      val __mediaTitle: String
      if (bundle.containsKey("mediaTitle")) {
        __mediaTitle = bundle.getString("mediaTitle") ?:
            throw IllegalArgumentException("Argument \"mediaTitle\" is marked as non-null but was passed a null value.")
      } else {
        __mediaTitle = ""
      }
      val __mediaType: String
      if (bundle.containsKey("mediaType")) {
        __mediaType = bundle.getString("mediaType") ?:
            throw IllegalArgumentException("Argument \"mediaType\" is marked as non-null but was passed a null value.")
      } else {
        __mediaType = ""
      }
      val __triggerSource: String
      if (bundle.containsKey("triggerSource")) {
        __triggerSource = bundle.getString("triggerSource") ?:
            throw IllegalArgumentException("Argument \"triggerSource\" is marked as non-null but was passed a null value.")
      } else {
        __triggerSource = ""
      }
      val __windowMode : WindowMode
      if (bundle.containsKey("windowMode")) {
        // The type check is made only when the key is present. A bundle without windowMode never
        // reaches the UnsupportedOperationException, even if WindowMode supports neither
        // interface.
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          // bundle.get returns the stored object untyped, and it is cast to a nullable WindowMode
          // so that a stored null reaches the elvis throw.
          __windowMode = bundle.get("windowMode") as WindowMode? ?:
              throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(WindowMode::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __windowMode = WindowMode.MODAL
      }
      return ArticleFragmentArgs(__articleUrl, __mediaId, __mediaTitle, __mediaType, __triggerSource,
          __windowMode)
    }

    /**
     * Unlike fromBundle, this reader sets no class loader and reads values through the handle's
     * generic get, with the expected type taken from each declared variable.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ArticleFragmentArgs {
      val __articleUrl : String?
      if (savedStateHandle.contains("articleUrl")) {
        __articleUrl = savedStateHandle["articleUrl"]
        // contains() is true even for a key stored with a null value, so null must be rejected
        // separately after the read.
        if (__articleUrl == null) {
          throw IllegalArgumentException("Argument \"articleUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"articleUrl\" is missing and does not have an android:defaultValue")
      }
      val __mediaId : String?
      if (savedStateHandle.contains("mediaId")) {
        __mediaId = savedStateHandle["mediaId"]
        if (__mediaId == null) {
          throw IllegalArgumentException("Argument \"mediaId\" is marked as non-null but was passed a null value")
        }
      } else {
        __mediaId = ""
      }
      val __mediaTitle : String?
      if (savedStateHandle.contains("mediaTitle")) {
        __mediaTitle = savedStateHandle["mediaTitle"]
        if (__mediaTitle == null) {
          throw IllegalArgumentException("Argument \"mediaTitle\" is marked as non-null but was passed a null value")
        }
      } else {
        __mediaTitle = ""
      }
      val __mediaType : String?
      if (savedStateHandle.contains("mediaType")) {
        __mediaType = savedStateHandle["mediaType"]
        if (__mediaType == null) {
          throw IllegalArgumentException("Argument \"mediaType\" is marked as non-null but was passed a null value")
        }
      } else {
        __mediaType = ""
      }
      val __triggerSource : String?
      if (savedStateHandle.contains("triggerSource")) {
        __triggerSource = savedStateHandle["triggerSource"]
        if (__triggerSource == null) {
          throw IllegalArgumentException("Argument \"triggerSource\" is marked as non-null but was passed a null value")
        }
      } else {
        __triggerSource = ""
      }
      val __windowMode : WindowMode?
      if (savedStateHandle.contains("windowMode")) {
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          __windowMode = savedStateHandle["windowMode"]
          if (__windowMode == null) {
            throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(WindowMode::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // If the windowMode key is absent, the default MODAL is used, as in the constructor and
        // fromBundle.
        __windowMode = WindowMode.MODAL
      }
      return ArticleFragmentArgs(__articleUrl, __mediaId, __mediaTitle, __mediaType, __triggerSource,
          __windowMode)
    }
  }
}
