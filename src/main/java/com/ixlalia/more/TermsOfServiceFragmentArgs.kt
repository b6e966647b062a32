/*
 * Carries the three navigation arguments for the terms-of-service screen (windowMode, modalSpacer
 * and screenTitle) and converts them to and from a Bundle or SavedStateHandle keyed by the
 * property names. The to-methods write every value. fromBundle and fromSavedStateHandle read each
 * key only when it is present and otherwise use MODAL, true and "TERMS_OF_SERVICES". They throw
 * IllegalArgumentException when a present key holds null. For example, a Bundle holding only
 * modalSpacer=false reads back as MODAL, false, "TERMS_OF_SERVICES".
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
 * The companion readers repeat these default literals, so a change here must be mirrored in both
 * fromBundle and fromSavedStateHandle.
 */
data class TermsOfServiceFragmentArgs(
    val windowMode: WindowMode = WindowMode.MODAL,
    val modalSpacer: Boolean = true,
    val screenTitle: String = "TERMS_OF_SERVICES"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable wins over Serializable when WindowMode implements both. If it implements
        // neither, windowMode is left out and reading falls back to MODAL.
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        result.putBoolean("modalSpacer", this.modalSpacer)
        // The title is always non-null here. The readers reject a null stored under this key
        // instead of defaulting it.
        result.putString("screenTitle", this.screenTitle)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.set("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.set("windowMode", this.windowMode as Serializable)
        }
        result.set("modalSpacer", this.modalSpacer)
        result.set("screenTitle", this.screenTitle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsOfServiceFragmentArgs {
            // Set before the first read so that a Parcelable or Serializable WindowMode is
            // resolved with this app's class loader.
            bundle.classLoader = TermsOfServiceFragmentArgs::class.java.classLoader
            val __windowMode : WindowMode
            if (bundle.containsKey("windowMode")) {
                if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
                    // A present key with a null value throws instead of defaulting, because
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
            val __modalSpacer : Boolean
            if (bundle.containsKey("modalSpacer")) {
                // getBoolean returns a primitive, so unlike the SavedStateHandle path no null
                // check is possible here.
                __modalSpacer = bundle.getBoolean("modalSpacer")
            } else {
                __modalSpacer = true
            }
            val __screenTitle : String
            if (bundle.containsKey("screenTitle")) {
                // getString can return null for a present key, and that null is rejected rather
                // than replaced with the default title.
                __screenTitle = bundle.getString("screenTitle") ?:
                        throw IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value.")
            } else {
                __screenTitle = "TERMS_OF_SERVICES"
            }
            return TermsOfServiceFragmentArgs(__windowMode, __modalSpacer, __screenTitle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TermsOfServiceFragmentArgs {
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
            val __modalSpacer : Boolean?
            if (savedStateHandle.contains("modalSpacer")) {
                // SavedStateHandle gives a boxed Boolean, so an explicitly stored null must be
                // caught before the constructor receives a non-null Boolean.
                __modalSpacer = savedStateHandle.get<Boolean?>("modalSpacer")
                if (__modalSpacer == null) {
                    throw IllegalArgumentException("Argument \"modalSpacer\" of type boolean does not support null values")
                }
            } else {
                __modalSpacer = true
            }
            val __screenTitle : String?
            if (savedStateHandle.contains("screenTitle")) {
                __screenTitle = savedStateHandle.get<String?>("screenTitle")
                if (__screenTitle == null) {
                    throw IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                __screenTitle = "TERMS_OF_SERVICES"
            }
            return TermsOfServiceFragmentArgs(__windowMode, __modalSpacer, __screenTitle)
        }
    }
}
