/*
 * Holds the games fragment's navigation arguments: a required access token and a window mode that
 * defaults to MODAL. It converts them to and from a Bundle or a SavedStateHandle. The writers and
 * readers must use the same keys, "oktaAccessToken" and "windowMode", for a round trip to give
 * back equal values. Reading fills in MODAL when the window-mode key is absent. It throws
 * IllegalArgumentException when the token key is absent or when either present value is null.
 */
package com.ixlalia.more.games

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.ui.WindowMode
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class GamesFragmentArgs(
    val oktaAccessToken: String,
    val windowMode: WindowMode = WindowMode.MODAL
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // WindowMode is stored as a Parcelable if it implements that, otherwise as a Serializable;
        // if it is neither, nothing is written, and reading the bundle back gives the MODAL
        // default.
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        result.putString("oktaAccessToken", this.oktaAccessToken)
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
        result.set("oktaAccessToken", this.oktaAccessToken)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GamesFragmentArgs {
            // Set before reading so the bundle can unmarshal the WindowMode object with this
            // class's class loader.
            bundle.classLoader = GamesFragmentArgs::class.java.classLoader

            val __windowMode : WindowMode
            if (bundle.containsKey("windowMode")) {
                if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(WindowMode::class.java)
                ) {
                    // A present key holding null is rejected instead of falling back to MODAL;
                    // only a missing key gets the default.
                    __windowMode = bundle.get("windowMode") as WindowMode?
                        ?: throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null " +
                                "but was passed a null value.")
                } else {
                    // A present key whose type is neither Parcelable nor Serializable cannot be
                    // read back, so the read fails outright.
                    throw UnsupportedOperationException(WindowMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __windowMode = WindowMode.MODAL
            }
            // A missing key and a null value give separate messages, so a caller can tell whether
            // the token was never passed or was passed as null.
            if (!bundle.containsKey("oktaAccessToken")) {
                throw IllegalArgumentException("Required argument \"oktaAccessToken\" is " +
                        "missing and does not have an android:defaultValue")
            }
            val __oktaAccessToken : String? = bundle.getString("oktaAccessToken")
            if (__oktaAccessToken == null) {
                throw IllegalArgumentException("Argument \"oktaAccessToken\" is marked as non-null " +
                        "but was passed a null value.")
            }
            return GamesFragmentArgs(__oktaAccessToken, __windowMode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GamesFragmentArgs {
            val __windowMode : WindowMode?
            if (savedStateHandle.contains("windowMode")) {
                if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(WindowMode::class.java)
                ) {
                    // Read with a typed get, under the same rules as fromBundle: null is rejected,
                    // and only a missing key falls back to MODAL.
                    __windowMode = savedStateHandle.get<WindowMode?>("windowMode")
                    if (__windowMode == null) {
                        throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null " +
                                "but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(WindowMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __windowMode = WindowMode.MODAL
            }
            val __oktaAccessToken : String?
            if (savedStateHandle.contains("oktaAccessToken")) {
                // As in fromBundle, a present key holding null is rejected, and a missing key
                // throws further down because the token has no default.
                __oktaAccessToken = savedStateHandle["oktaAccessToken"]
                if (__oktaAccessToken == null) {
                    throw IllegalArgumentException("Argument \"oktaAccessToken\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"oktaAccessToken\" is " +
                        "missing and does not have an android:defaultValue")
            }
            return GamesFragmentArgs(__oktaAccessToken, __windowMode)
        }
    }
}
