/*
 * Carries the nine arguments of a video player screen and converts them to and from the two
 * key-value stores that the navigation library gives a destination: an Android Bundle and a
 * SavedStateHandle. The data class holds the values. toBundle and toSavedStateHandle write the
 * fields under keys equal to their property names, and the companion's fromBundle and
 * fromSavedStateHandle read those same keys back. The readers require five keys to be present and
 * non-null, and they fill the other four from the constructor's defaults when those keys are
 * missing. Keys and defaults must stay identical across all four methods, or a value written by
 * one side will be dropped or rejected by the other.
 */
package com.ixlalia.videos

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.TriggerName
import com.ixlalia.ui.WindowMode
import java.io.Serializable

/**
 * Five properties have no default and must be supplied: playlistType, playlistUrl, mediaId,
 * triggerName and screenName. The other four have defaults, and the companion readers reproduce
 * exactly those defaults for missing keys. So an instance rebuilt from a store holding only the
 * five required keys equals one built from just those five arguments. Implementing NavArgs lets
 * the navigation library use this class as a destination's argument holder.
 */
@Suppress("FunctionParameterNaming")
data class VideoPlayerFragmentArgs(
    val playlistType: PlaylistType,
    val playlistUrl: String,
    val mediaId: String,
    val triggerName: TriggerName,
    val screenName: String,
    val windowMode: WindowMode = WindowMode.MODAL,
    val loadSingleVideo: Boolean = false,
    val mediaPosition: Int = 0,
    val sharedLinkUrl: String? = "null",
) : NavArgs {
    /**
     * Builds a fresh Bundle. The three typed fields need a runtime check because a Bundle stores
     * arbitrary objects only as Parcelable or Serializable. Parcelable is tested first, so a type
     * that implements both is written with putParcelable. An enum class passes the Serializable
     * test, since every Java enum implements Serializable.
     */
    @Suppress("CyclomaticComplexMethod", "CyclomaticComplexMethod", "CyclomaticComplexMethod",
        "CyclomaticComplexMethod", "CyclomaticComplexMethod", "CyclomaticComplexMethod"
    )
    fun toBundle(): Bundle {
        val result = Bundle()
        // isAssignableFrom looks only at the declared class, not at the runtime value, so the same
        // branch is taken on every call. Once the check has passed, the cast that follows cannot
        // fail.
        if (Parcelable::class.java.isAssignableFrom(PlaylistType::class.java)) {
            result.putParcelable("playlistType", this.playlistType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlaylistType::class.java)) {
            result.putSerializable("playlistType", this.playlistType as Serializable)
        } else {
            // When a type is neither, the method throws before returning, and the half-filled
            // local Bundle is discarded, so a caller never receives a partial result.
            throw UnsupportedOperationException(PlaylistType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike playlistType and triggerName, windowMode has no throwing branch. If WindowMode
        // were neither Parcelable nor Serializable, the key would simply be omitted, and both
        // readers would then fall back to WindowMode.MODAL.
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        // Strings and primitives go through the typed setters. These keys must match the
        // getString, getBoolean and getInt calls in fromBundle.
        result.putString("playlistUrl", this.playlistUrl)
        result.putString("mediaId", this.mediaId)
        result.putBoolean("loadSingleVideo", this.loadSingleVideo)
        result.putInt("mediaPosition", this.mediaPosition)
        if (Parcelable::class.java.isAssignableFrom(TriggerName::class.java)) {
            result.putParcelable("triggerName", this.triggerName as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TriggerName::class.java)) {
            result.putSerializable("triggerName", this.triggerName as Serializable)
        } else {
            throw UnsupportedOperationException(TriggerName::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // sharedLinkUrl is the only nullable property. putString stores a null value under the
        // key, so the key is present and fromBundle reads it back as null instead of substituting
        // the default.
        result.putString("sharedLinkUrl", this.sharedLinkUrl)
        result.putString("screenName", this.screenName)
        return result
    }

    /**
     * Mirrors toBundle on a new SavedStateHandle, with the same keys, the same
     * Parcelable-before-Serializable order and the same throwing cases, so either store can be
     * read back by its matching companion reader.
     */
    @Suppress("CyclomaticComplexMethod", "CyclomaticComplexMethod", "CyclomaticComplexMethod",
        "CyclomaticComplexMethod", "CyclomaticComplexMethod", "CyclomaticComplexMethod"
    )
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PlaylistType::class.java)) {
            result.set("playlistType", this.playlistType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlaylistType::class.java)) {
            result.set("playlistType", this.playlistType as Serializable)
        } else {
            throw UnsupportedOperationException(PlaylistType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.set("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.set("windowMode", this.windowMode as Serializable)
        }
        result.set("playlistUrl", this.playlistUrl)
        result.set("mediaId", this.mediaId)
        result.set("loadSingleVideo", this.loadSingleVideo)
        result.set("mediaPosition", this.mediaPosition)
        if (Parcelable::class.java.isAssignableFrom(TriggerName::class.java)) {
            result.set("triggerName", this.triggerName as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TriggerName::class.java)) {
            result.set("triggerName", this.triggerName as Serializable)
        } else {
            throw UnsupportedOperationException(TriggerName::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As in toBundle, a null value is stored under the key, so fromSavedStateHandle returns
        // null for it rather than the default.
        result.set("sharedLinkUrl", this.sharedLinkUrl)
        result.set("screenName", this.screenName)
        return result
    }

    companion object {
        /**
         * Rebuilds the arguments from a Bundle, reading each key in turn and failing fast. Each
         * required key must be present and non-null; otherwise an IllegalArgumentException names
         * the argument. Each optional key that is absent takes the constructor's default. For
         * example, a Bundle holding only the five required keys yields windowMode MODAL,
         * loadSingleVideo false and mediaPosition 0.
         */
        @JvmStatic
        @Suppress("CyclomaticComplexMethod", "CyclomaticComplexMethod", "CyclomaticComplexMethod",
            "CyclomaticComplexMethod", "CyclomaticComplexMethod", "CyclomaticComplexMethod"
        )
        fun fromBundle(bundle: Bundle): VideoPlayerFragmentArgs {
            // Setting the class loader before any get lets the Bundle unparcel the app's own
            // Parcelable classes. The default loader may not find them when the Bundle was
            // restored from a Parcel.
            bundle.classLoader = VideoPlayerFragmentArgs::class.java.classLoader
            val __playlistType : PlaylistType?
            if (bundle.containsKey("playlistType")) {
                if (Parcelable::class.java.isAssignableFrom(PlaylistType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PlaylistType::class.java)) {
                    // The cast accepts whatever object is stored under the key. A value of another
                    // type makes this line throw ClassCastException, not the
                    // IllegalArgumentException used for missing or null values.
                    __playlistType = bundle.get("playlistType") as PlaylistType?
                } else {
                    throw UnsupportedOperationException(PlaylistType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected separately from a missing key, so the two
                // messages distinguish an explicit null from an absent argument.
                if (__playlistType == null) {
                    throw IllegalArgumentException("Argument \"playlistType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"playlistType\" is missing and does not have an android:defaultValue")
            }
            val __windowMode : WindowMode?
            if (bundle.containsKey("windowMode")) {
                if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
                    // Only a missing key falls back to MODAL. A present key holding null is still
                    // rejected just below.
                    __windowMode = bundle.get("windowMode") as WindowMode?
                } else {
                    throw UnsupportedOperationException(WindowMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__windowMode == null) {
                    throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
                }
            } else {
                __windowMode = WindowMode.MODAL
            }
            val __playlistUrl : String?
            if (bundle.containsKey("playlistUrl")) {
                // getString returns null both for a stored null and for a value that is not a
                // String. So an Int stored under playlistUrl ends in the same null-value exception
                // as an explicit null.
                __playlistUrl = bundle.getString("playlistUrl")
                if (__playlistUrl == null) {
                    throw IllegalArgumentException("Argument \"playlistUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"playlistUrl\" is missing and does not have an android:defaultValue")
            }
            val __mediaId : String?
            if (bundle.containsKey("mediaId")) {
                __mediaId = bundle.getString("mediaId")
                if (__mediaId == null) {
                    throw IllegalArgumentException("Argument \"mediaId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mediaId\" is missing and does not have an android:defaultValue")
            }
            val __loadSingleVideo : Boolean
            // getBoolean and getInt return primitives, so no null check is possible. A value of
            // the wrong type under the key reads as false or 0 instead of failing.
            if (bundle.containsKey("loadSingleVideo")) {
                __loadSingleVideo = bundle.getBoolean("loadSingleVideo")
            } else {
                __loadSingleVideo = false
            }
            val __mediaPosition : Int
            if (bundle.containsKey("mediaPosition")) {
                __mediaPosition = bundle.getInt("mediaPosition")
            } else {
                __mediaPosition = 0
            }
            val __triggerName : TriggerName?
            if (bundle.containsKey("triggerName")) {
                if (Parcelable::class.java.isAssignableFrom(TriggerName::class.java) ||
                        Serializable::class.java.isAssignableFrom(TriggerName::class.java)) {
                    __triggerName = bundle.get("triggerName") as TriggerName?
                } else {
                    throw UnsupportedOperationException(TriggerName::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__triggerName == null) {
                    throw IllegalArgumentException("Argument \"triggerName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"triggerName\" is missing and does not have an android:defaultValue")
            }
            val __sharedLinkUrl : String?
            if (bundle.containsKey("sharedLinkUrl")) {
                // There is no null check here because this property is nullable. A stored null
                // passes through, and only an absent key takes the default.
                __sharedLinkUrl = bundle.getString("sharedLinkUrl")
            } else {
                __sharedLinkUrl = "null"
            }
            val __screenName : String?
            if (bundle.containsKey("screenName")) {
                // screenName has no default, so it is checked like playlistUrl and mediaId even
                // though it is read last.
                __screenName = bundle.getString("screenName")
                if (__screenName == null) {
                    throw IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenName\" is missing and does not have an android:defaultValue")
            }
            // The constructor call is positional and follows the property declaration order, not
            // the order in which the keys were read. Reordering the constructor's parameters
            // requires updating this call and the one at the end of fromSavedStateHandle.
            return VideoPlayerFragmentArgs(__playlistType, __playlistUrl, __mediaId,
                    __triggerName, __screenName, __windowMode, __loadSingleVideo,
                    __mediaPosition, __sharedLinkUrl)
        }

        /**
         * Follows the same contract as fromBundle with the same keys, required set and defaults,
         * but reads from a SavedStateHandle. It sets no class loader, and primitives come back
         * boxed, so they get null checks of their own.
         */
        @JvmStatic
        @Suppress("CyclomaticComplexMethod", "CyclomaticComplexMethod", "CyclomaticComplexMethod",
            "CyclomaticComplexMethod", "CyclomaticComplexMethod", "CyclomaticComplexMethod"
        )
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoPlayerFragmentArgs {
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
                // Matches the fallback in fromBundle and the constructor default, so both readers
                // agree when windowMode was never written.
                __windowMode = WindowMode.MODAL
            }
            val __playlistUrl : String?
            if (savedStateHandle.contains("playlistUrl")) {
                // The target type is inferred from the declared String? variable. A stored null,
                // like an absent value, reaches the exception below.
                __playlistUrl = savedStateHandle["playlistUrl"]
                if (__playlistUrl == null) {
                    throw IllegalArgumentException("Argument \"playlistUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"playlistUrl\" is missing and does not have an android:defaultValue")
            }
            val __mediaId : String?
            if (savedStateHandle.contains("mediaId")) {
                __mediaId = savedStateHandle["mediaId"]
                if (__mediaId == null) {
                    throw IllegalArgumentException("Argument \"mediaId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mediaId\" is missing and does not have an android:defaultValue")
            }
            val __loadSingleVideo : Boolean?
            if (savedStateHandle.contains("loadSingleVideo")) {
                // The handle returns primitives boxed, so unlike getBoolean in fromBundle, a null
                // can come back here and is rejected. An absent key still defaults to false.
                __loadSingleVideo = savedStateHandle["loadSingleVideo"]
                if (__loadSingleVideo == null) {
                    throw IllegalArgumentException("Argument \"loadSingleVideo\" of type boolean does not support null values")
                }
            } else {
                __loadSingleVideo = false
            }
            val __mediaPosition : Int?
            if (savedStateHandle.contains("mediaPosition")) {
                // Handled like loadSingleVideo: a present null throws, and an absent key gives 0,
                // the constructor default.
                __mediaPosition = savedStateHandle["mediaPosition"]
                if (__mediaPosition == null) {
                    throw IllegalArgumentException("Argument \"mediaPosition\" of type integer does not support null values")
                }
            } else {
                __mediaPosition = 0
            }
            val __triggerName : TriggerName?
            if (savedStateHandle.contains("triggerName")) {
                if (Parcelable::class.java.isAssignableFrom(TriggerName::class.java) ||
                        Serializable::class.java.isAssignableFrom(TriggerName::class.java)) {
                    __triggerName = savedStateHandle.get<TriggerName?>("triggerName")
                } else {
                    throw UnsupportedOperationException(TriggerName::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__triggerName == null) {
                    throw IllegalArgumentException("Argument \"triggerName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"triggerName\" is missing and does not have an android:defaultValue")
            }
            val __sharedLinkUrl : String?
            if (savedStateHandle.contains("sharedLinkUrl")) {
                // As in fromBundle, a stored null is kept, and only a missing key falls back to
                // the default.
                __sharedLinkUrl = savedStateHandle["sharedLinkUrl"]
            } else {
                __sharedLinkUrl = "null"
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
            // Same positional order as the call in fromBundle. Keep both in step with the primary
            // constructor.
            return VideoPlayerFragmentArgs(__playlistType, __playlistUrl, __mediaId,
                    __triggerName, __screenName, __windowMode, __loadSingleVideo, __mediaPosition,
                    __sharedLinkUrl)
        }
    }
}
