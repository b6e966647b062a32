/*
 * Carries six navigation arguments (the class implements NavArgs) and converts them to and from a
 * Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write each property under a key
 * equal to its name. fromBundle and fromSavedStateHandle read the same keys back, enforce which
 * ones are required or non-null, and apply the same defaults as the constructor. Writers and
 * readers must agree on the key strings and on how PlaylistType and WindowMode are stored, so a
 * change on one side needs the same change on the other.
 */
package com.ixlalia.videos

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.ui.WindowMode
import java.io.Serializable

/**
 * playlistType, title and screenName are required and non-null. playlistUrl is required but may be
 * null. titleFiltered defaults to the text "null", which is a non-null string, and windowMode
 * defaults to FULL_SCREEN.
 */
data class AllVideosFragmentArgs(
  val playlistType: PlaylistType,
  val playlistUrl: String?,
  val title: String,
  val screenName: String,
  val titleFiltered: String? = "null",
  val windowMode: WindowMode = WindowMode.FULL_SCREEN
) : NavArgs {
  /**
   * Each cast below runs only after the runtime isAssignableFrom check has confirmed the
   * interface, which is why the cast warning is silenced.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, then Serializable, and a Java enum lands in the Serializable
    // branch because every enum implements it. A type that is neither makes the whole call throw,
    // since playlistType has no default.
    if (Parcelable::class.java.isAssignableFrom(PlaylistType::class.java)) {
      result.putParcelable("playlistType", this.playlistType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PlaylistType::class.java)) {
      result.putSerializable("playlistType", this.playlistType as Serializable)
    } else {
      throw UnsupportedOperationException(PlaylistType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // playlistUrl and titleFiltered may be null and are written as they are; a key that is present
    // with a null value still passes the required-key check in fromBundle.
    result.putString("playlistUrl", this.playlistUrl)
    result.putString("title", this.title)
    result.putString("titleFiltered", this.titleFiltered)
    result.putString("screenName", this.screenName)
    // Unlike playlistType, a WindowMode that is neither Parcelable nor Serializable is skipped
    // without an error, and the readers then fall back to FULL_SCREEN.
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.putParcelable("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.putSerializable("windowMode", this.windowMode as Serializable)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    // Mirrors toBundle key for key, so fromSavedStateHandle reads back exactly what this writes.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PlaylistType::class.java)) {
      result.set("playlistType", this.playlistType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PlaylistType::class.java)) {
      result.set("playlistType", this.playlistType as Serializable)
    } else {
      throw UnsupportedOperationException(PlaylistType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("playlistUrl", this.playlistUrl)
    result.set("title", this.title)
    result.set("titleFiltered", this.titleFiltered)
    result.set("screenName", this.screenName)
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.set("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.set("windowMode", this.windowMode as Serializable)
    }
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): AllVideosFragmentArgs {
      // Setting the class loader lets the bundle unmarshal PlaylistType and WindowMode values
      // defined in the app's own classes; without it, reading a parcelled custom type can fail.
      bundle.setClassLoader(AllVideosFragmentArgs::class.java.classLoader)
      val __playlistType : PlaylistType?
      if (bundle.containsKey("playlistType")) {
        if (Parcelable::class.java.isAssignableFrom(PlaylistType::class.java) ||
            Serializable::class.java.isAssignableFrom(PlaylistType::class.java)) {
          // The untyped, deprecated Bundle.get result is cast to the expected type, so a value of
          // another type raises ClassCastException rather than the IllegalArgumentException used
          // below.
          __playlistType = bundle.get("playlistType") as PlaylistType?
        } else {
          throw UnsupportedOperationException(PlaylistType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__playlistType == null) {
          throw IllegalArgumentException("Argument \"playlistType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"playlistType\" is missing and does not have an android:defaultValue")
      }
      val __playlistUrl : String?
      if (bundle.containsKey("playlistUrl")) {
        // getString returns null both for a stored null and for a non-String value under this key,
        // and playlistUrl accepts either case.
        __playlistUrl = bundle.getString("playlistUrl")
      } else {
        throw IllegalArgumentException("Required argument \"playlistUrl\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __titleFiltered : String?
      if (bundle.containsKey("titleFiltered")) {
        __titleFiltered = bundle.getString("titleFiltered")
      } else {
        // A missing key gives the literal text "null", while a key that is present with a null
        // value gives a real null, so these two cases produce different arguments.
        __titleFiltered = "null"
      }
      val __screenName : String?
      if (bundle.containsKey("screenName")) {
        __screenName = bundle.getString("screenName")
        if (__screenName == null) {
          throw IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenName\" is missing and does not have an android:defaultValue")
      }
      val __windowMode : WindowMode?
      if (bundle.containsKey("windowMode")) {
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          __windowMode = bundle.get("windowMode") as WindowMode?
        } else {
          throw UnsupportedOperationException(WindowMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__windowMode == null) {
          throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Example: a bundle holding only playlistType, playlistUrl, title "A" and screenName "S"
        // yields titleFiltered "null" and windowMode FULL_SCREEN.
        __windowMode = WindowMode.FULL_SCREEN
      }
      // Arguments are passed by position in the constructor's order, where screenName comes before
      // titleFiltered, not in the order the keys were read.
      return AllVideosFragmentArgs(__playlistType, __playlistUrl, __title, __screenName,
          __titleFiltered, __windowMode)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AllVideosFragmentArgs {
      // Applies the same required, non-null and default rules as fromBundle; there is no
      // class-loader step here.
      val __playlistType : PlaylistType?
      if (savedStateHandle.contains("playlistType")) {
        if (Parcelable::class.java.isAssignableFrom(PlaylistType::class.java) ||
            Serializable::class.java.isAssignableFrom(PlaylistType::class.java)) {
          __playlistType = savedStateHandle.get<PlaylistType?>("playlistType")
        } else {
          throw UnsupportedOperationException(PlaylistType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__playlistType == null) {
          throw IllegalArgumentException("Argument \"playlistType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"playlistType\" is missing and does not have an android:defaultValue")
      }
      val __playlistUrl : String?
      if (savedStateHandle.contains("playlistUrl")) {
        __playlistUrl = savedStateHandle["playlistUrl"]
      } else {
        throw IllegalArgumentException("Required argument \"playlistUrl\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __titleFiltered : String?
      if (savedStateHandle.contains("titleFiltered")) {
        __titleFiltered = savedStateHandle["titleFiltered"]
      } else {
        // As in fromBundle, a missing key gives the text "null", while a stored null stays null.
        __titleFiltered = "null"
      }
      val __screenName : String?
      if (savedStateHandle.contains("screenName")) {
        __screenName = savedStateHandle["screenName"]
        if (__screenName == null) {
          throw IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenName\" is missing and does not have an android:defaultValue")
      }
      val __windowMode : WindowMode?
      if (savedStateHandle.contains("windowMode")) {
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          __windowMode = savedStateHandle.get<WindowMode?>("windowMode")
        } else {
          throw UnsupportedOperationException(WindowMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__windowMode == null) {
          throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value")
        }
      } else {
        __windowMode = WindowMode.FULL_SCREEN
      }
      return AllVideosFragmentArgs(__playlistType, __playlistUrl, __title, __screenName,
          __titleFiltered, __windowMode)
    }
  }
}
