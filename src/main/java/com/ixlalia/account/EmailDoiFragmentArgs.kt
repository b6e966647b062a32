/*
 * Carries two navigation arguments, a window mode and a screen title, each with a default, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "windowMode" and
 * "screenTitle". The to methods write both keys. The from methods read each key back, use the
 * default when the key is absent, and throw when the key is present but holds null. Whether the
 * window mode is stored as Parcelable or Serializable is decided at runtime from the interfaces
 * WindowMode implements.
 */
package com.ixlalia.account

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.ui.WindowMode
import java.io.Serializable

@StabilityInferred(parameters = 1)
data class EmailDoiFragmentArgs(
    val windowMode: WindowMode = WindowMode.CUSTOM_SIGNUP,
    val screenTitle: String = "SIGNUP",
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both is stored as Parcelable. If it
        // implements neither, the key is left out and reading it back falls back to CUSTOM_SIGNUP.
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        result.putString("screenTitle", this.screenTitle)
        return result
    }

    /**
     * Writes the same keys and makes the same Parcelable-before-Serializable choice as toBundle,
     * so fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.set("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.set("windowMode", this.windowMode as Serializable)
        }
        result.set("screenTitle", this.screenTitle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailDoiFragmentArgs {
            // Set before any read so the stored WindowMode value can be restored with this app's
            // classes.
            bundle.classLoader = EmailDoiFragmentArgs::class.java.classLoader
            val windowMode: WindowMode
            if (bundle.containsKey("windowMode")) {
                if (!Parcelable::class.java.isAssignableFrom(WindowMode::class.java) && !Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
                    throw UnsupportedOperationException(WindowMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is an error, unlike an absent key, which yields the
                // default.
                windowMode = bundle.get("windowMode") as WindowMode? ?: throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
            } else {
                windowMode = WindowMode.CUSTOM_SIGNUP
            }
            val screenTitle: String
            // Example: a bundle holding only screenTitle "Profile" yields
            // EmailDoiFragmentArgs(CUSTOM_SIGNUP, "Profile").
            if (bundle.containsKey("screenTitle")) {
                screenTitle = bundle.getString("screenTitle") ?: throw IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value.")
            } else {
                screenTitle = "SIGNUP"
            }
            return EmailDoiFragmentArgs(windowMode, screenTitle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailDoiFragmentArgs {
            val windowMode: WindowMode
            if (savedStateHandle.contains("windowMode")) {
                if (!Parcelable::class.java.isAssignableFrom(WindowMode::class.java) && !Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
                    throw UnsupportedOperationException(WindowMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                windowMode = savedStateHandle.get<WindowMode>("windowMode") ?: throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value")
            } else {
                windowMode = WindowMode.CUSTOM_SIGNUP
            }
            val screenTitle: String
            if (savedStateHandle.contains("screenTitle")) {
                screenTitle = savedStateHandle.get<String>("screenTitle") ?: throw IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value")
            } else {
                screenTitle = "SIGNUP"
            }
            return EmailDoiFragmentArgs(windowMode, screenTitle)
        }
    }
}
