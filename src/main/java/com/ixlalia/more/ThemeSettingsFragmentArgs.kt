/*
 * Carries the two navigation arguments of the theme settings screen, windowMode and modalSpacer,
 * and converts them to and from a Bundle or a SavedStateHandle under the keys "windowMode" and
 * "modalSpacer". Writing stores windowMode as Parcelable or Serializable, whichever WindowMode
 * implements, and modalSpacer as a boolean. Reading falls back to WindowMode.MODAL and true for
 * any missing key, and throws when a present key holds null.
 */
package com.ixlalia.more

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.ui.WindowMode
import java.io.Serializable

/**
 * These defaults match the fallbacks in fromBundle and fromSavedStateHandle, so an instance
 * written and read back through either form comes out equal.
 */
data class ThemeSettingsFragmentArgs(
    val windowMode: WindowMode = WindowMode.MODAL,
    val modalSpacer: Boolean = true
 ) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable; if it implements neither, the key is left out and reading yields the MODAL
        // default.
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        result.putBoolean("modalSpacer", this.modalSpacer)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.set("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.set("windowMode", this.windowMode as Serializable)
        }
        result.set("modalSpacer", this.modalSpacer)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThemeSettingsFragmentArgs {
            // Setting the class loader lets the bundle load WindowMode from this app's loader when
            // it unparcels the value.
            bundle.classLoader = ThemeSettingsFragmentArgs::class.java.classLoader
            val __windowMode : com.ixlalia.ui.WindowMode?
            if (bundle.containsKey("windowMode")) {
                // Reading uses the same interface check as writing; a present key for a type with
                // neither interface throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
                    __windowMode = bundle.get("windowMode") as com.ixlalia.ui.WindowMode?
                } else {
                    throw UnsupportedOperationException(WindowMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null is rejected rather than replaced by the default, since the
                // constructor takes a non-null windowMode.
                if (__windowMode == null) {
                    throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
                }
            } else {
                __windowMode = WindowMode.MODAL
            }
            val __modalSpacer : Boolean
            // getBoolean cannot return null, so unlike fromSavedStateHandle no null check is
            // needed here; a missing key gives true.
            if (bundle.containsKey("modalSpacer")) {
                __modalSpacer = bundle.getBoolean("modalSpacer")
            } else {
                __modalSpacer = true
            }
            return ThemeSettingsFragmentArgs(__windowMode, __modalSpacer)
        }

        /**
         * Follows the same rules as fromBundle, but reads through SavedStateHandle.get, which
         * returns whatever object was set under the key.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ThemeSettingsFragmentArgs {
            val __windowMode : com.ixlalia.ui.WindowMode?
            if (savedStateHandle.contains("windowMode")) {
                if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
                    __windowMode = savedStateHandle.get<com.ixlalia.ui.WindowMode?>("windowMode")
                } else {
                    throw UnsupportedOperationException(WindowMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__windowMode == null) {
                    throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value")
                }
            } else {
                __windowMode = WindowMode.MODAL
            }
            val __modalSpacer : Boolean?
            if (savedStateHandle.contains("modalSpacer")) {
                __modalSpacer = savedStateHandle.get<Boolean>("modalSpacer")
                // The handle can hold an explicit null, which the Boolean argument cannot accept;
                // for example, set("modalSpacer", null) throws here, while an absent key yields
                // true.
                if (__modalSpacer == null) {
                    throw IllegalArgumentException("Argument \"modalSpacer\" of type boolean does not support null values")
                }
            } else {
                __modalSpacer = true
            }
            return ThemeSettingsFragmentArgs(__windowMode, __modalSpacer)
        }
    }
}
