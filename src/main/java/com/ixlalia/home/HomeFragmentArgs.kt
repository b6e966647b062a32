/*
 * Holds the home screen's navigation arguments, a window mode plus an optional media id and shared
 * link URL, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * windowMode, mediaId and sharedLinkUrl. The to-methods write every key, nulls included, and the
 * from-methods read each key back, using a default when it is absent. The window mode is stored as
 * Parcelable or Serializable, whichever its class implements.
 */
package com.ixlalia.home

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.ui.WindowMode
import java.io.Serializable

data class HomeFragmentArgs(
    val windowMode: WindowMode = WindowMode.NORMAL,
    val mediaId: String? = null,
    val sharedLinkUrl: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the class, not the value, so the same branch is taken on every call; if
        // WindowMode is neither Parcelable nor Serializable, no windowMode key is written, and
        // fromBundle later yields NORMAL.
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putSerializable("windowMode", this.windowMode as Serializable)
        }

        // Written even when null, so the key exists and fromBundle reads back null through
        // getString rather than through the absent-key default; both paths give null.
        result.putString("mediaId", this.mediaId)
        result.putString("sharedLinkUrl", this.sharedLinkUrl)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result["windowMode"] = this.windowMode as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result["windowMode"] = this.windowMode as Serializable
        }

        result["mediaId"] = this.mediaId
        result["sharedLinkUrl"] = this.sharedLinkUrl
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // Set before any read so that a Parcelable window mode can be unmarshalled with this
            // app's classes.
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            val windowMode: WindowMode
            if (bundle.containsKey("windowMode")) {
                // Checked only when the key is present, so a missing key still falls back to
                // NORMAL even if WindowMode could not be carried.
                if (!Parcelable::class.java.isAssignableFrom(WindowMode::class.java) && !Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
                    throw UnsupportedOperationException(WindowMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A present but null windowMode is rejected, unlike a missing key; a stored value
                // of another type fails the cast with ClassCastException.
                windowMode = bundle.get("windowMode") as WindowMode? ?: throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
            } else {
                windowMode = WindowMode.NORMAL
            }

            val mediaId: String?
            if (bundle.containsKey("mediaId")) {
                mediaId = bundle.getString("mediaId")
            } else {
                mediaId = null
            }

            val sharedLinkUrl: String?
            if (bundle.containsKey("sharedLinkUrl")) {
                sharedLinkUrl = bundle.getString("sharedLinkUrl")
            } else {
                sharedLinkUrl = null
            }

            return HomeFragmentArgs(windowMode, mediaId, sharedLinkUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeFragmentArgs {
            val windowMode: WindowMode
            // Mirrors fromBundle key for key, with the same defaults and the same null check on
            // windowMode, but no class loader step.
            if (savedStateHandle.contains("windowMode")) {
                if (!Parcelable::class.java.isAssignableFrom(WindowMode::class.java) && !Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
                    throw UnsupportedOperationException(WindowMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                windowMode = savedStateHandle.get<WindowMode>("windowMode") ?: throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value")
            } else {
                windowMode = WindowMode.NORMAL
            }

            val mediaId: String?
            if (savedStateHandle.contains("mediaId")) {
                mediaId = savedStateHandle.get<String>("mediaId")
            } else {
                mediaId = null
            }

            val sharedLinkUrl: String?
            if (savedStateHandle.contains("sharedLinkUrl")) {
                sharedLinkUrl = savedStateHandle.get<String>("sharedLinkUrl")
            } else {
                sharedLinkUrl = null
            }

            return HomeFragmentArgs(windowMode, mediaId, sharedLinkUrl)
        }
    }
}
