/*
 * Carries the windowMode navigation argument for the stats tabs screen, defaulting to NORMAL.
 * toBundle and toSavedStateHandle store it under the key "windowMode" as a Parcelable or a
 * Serializable, whichever WindowMode implements. fromBundle and fromSavedStateHandle read it back
 * from that key. A missing key yields the default. A present but null value throws, and so does a
 * WindowMode that is neither Parcelable nor Serializable.
 */
package com.ixlalia.stats

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.ui.WindowMode
import java.io.Serializable

data class StatsTabsFragmentArgs (
  val windowMode: WindowMode = WindowMode.NORMAL
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If WindowMode implements neither interface, nothing is written, so reading the bundle
        // back gives NORMAL.
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            // The type choice matches toBundle, so each output can be read by its matching from
            // method.
            result.set("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.set("windowMode", this.windowMode as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StatsTabsFragmentArgs {
            // The class loader is set before reading so that a stored value can be restored as a
            // WindowMode.
            bundle.classLoader = StatsTabsFragmentArgs::class.java.classLoader
            val __windowMode : WindowMode?
            if (bundle.containsKey("windowMode")) {
                if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
                    // A stored value of another non-null type fails this cast with a
                    // ClassCastException.
                    __windowMode = bundle.get("windowMode") as WindowMode?
                    if (__windowMode == null) {
                        throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(WindowMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key is not an error, and the declared default applies.
                __windowMode = WindowMode.NORMAL
            }
            return StatsTabsFragmentArgs(__windowMode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StatsTabsFragmentArgs {
            val __windowMode : WindowMode?
            if (savedStateHandle.contains("windowMode")) {
                if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
                    // The checks and defaults are the same as in fromBundle, but the value is read
                    // from the handle instead of a bundle.
                    __windowMode = savedStateHandle.get<WindowMode>("windowMode")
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
            return StatsTabsFragmentArgs(__windowMode)
        }
    }
}
