/*
 * Carries the two navigation arguments for the More screen, a WindowMode and a refreshAccessToken
 * flag, and converts them to and from a Bundle or a SavedStateHandle under the keys "windowMode"
 * and "refreshAccessToken". The to-methods write both values. The companion from-methods read each
 * key only if it is present and otherwise use the constructor defaults, so an empty Bundle or
 * handle yields MODAL and false. Both directions choose the Parcelable or Serializable route for
 * windowMode by checking WindowMode's class at runtime.
 */
package com.ixlalia.more

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.ui.WindowMode
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * These defaults must match the fallbacks in fromBundle and fromSavedStateHandle, because a
 * missing key is read back as these literal values.
 */
data class MoreFragmentArgs(
    val windowMode: WindowMode = WindowMode.MODAL,
    val refreshAccessToken: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a WindowMode that implements both interfaces is stored as
        // Parcelable. If it implements neither, no windowMode entry is written and readers fall
        // back to MODAL.
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        result.putBoolean("refreshAccessToken", this.refreshAccessToken)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.set("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.set("windowMode", this.windowMode as Serializable)
        }
        result.set("refreshAccessToken", this.refreshAccessToken)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoreFragmentArgs {
            // Set before any read so that a Parcelable or Serializable WindowMode is rebuilt with
            // this app's class loader rather than the framework's.
            bundle.classLoader = MoreFragmentArgs::class.java.classLoader
            val __windowMode : WindowMode
            if (bundle.containsKey("windowMode")) {
                if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
                    // A present key holding null is rejected instead of defaulted, since
                    // windowMode is non-null.
                    __windowMode = bundle.get("windowMode") as WindowMode?
                            ?: throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(WindowMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __windowMode = WindowMode.MODAL
            }
            val __refreshAccessToken : Boolean
            if (bundle.containsKey("refreshAccessToken")) {
                __refreshAccessToken = bundle.getBoolean("refreshAccessToken")
            } else {
                __refreshAccessToken = false
            }
            return MoreFragmentArgs(__windowMode, __refreshAccessToken)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MoreFragmentArgs {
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
            val __refreshAccessToken : Boolean?
            if (savedStateHandle.contains("refreshAccessToken")) {
                // SavedStateHandle returns a boxed, nullable value, so a stored null is caught
                // here. The Bundle path needs no such check because getBoolean yields a primitive.
                __refreshAccessToken = savedStateHandle.get<Boolean?>("refreshAccessToken")
                if (__refreshAccessToken == null) {
                    throw IllegalArgumentException("Argument \"refreshAccessToken\" of type boolean does not support null values")
                }
            } else {
                __refreshAccessToken = false
            }
            return MoreFragmentArgs(__windowMode, __refreshAccessToken)
        }
    }
}
