/*
 * Carries the privacy settings screen's four navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle under the same string keys, so writing with toBundle and reading
 * with fromBundle (or the SavedStateHandle pair) gives back an equal object. On the read side
 * windowMode and isInOnboarding are required and throw IllegalArgumentException when absent, while
 * modalSpacer and screenTitle fall back to true and "PRIVACY_SETTINGS", matching the constructor
 * defaults. How windowMode is stored depends on a run-time check of whether WindowMode is
 * Parcelable or Serializable, repeated in every conversion method.
 */
package com.ixlalia.onboarding.privacy

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.ui.WindowMode
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class PrivacySettingsFragmentArgs(
        val windowMode: WindowMode,
        val isInOnboarding: Boolean,
        val modalSpacer: Boolean = true,
        val screenTitle: String = "PRIVACY_SETTINGS"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both is stored as Parcelable; a
        // Kotlin enum extends java.lang.Enum, which implements Serializable, so it takes the
        // second branch.
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putSerializable("windowMode", this.windowMode as Serializable)
        } else {
            throw UnsupportedOperationException(WindowMode::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // These keys must stay in step with fromBundle; a renamed key is read back as missing,
        // which for isInOnboarding throws and for the other two silently gives the default.
        result.putBoolean("modalSpacer", this.modalSpacer)
        result.putString("screenTitle", this.screenTitle)
        result.putBoolean("isInOnboarding", this.isInOnboarding)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Same branch order and keys as toBundle, so fromSavedStateHandle can read the result
        // back.
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.set("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.set("windowMode", this.windowMode as Serializable)
        } else {
            throw UnsupportedOperationException(WindowMode::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("modalSpacer", this.modalSpacer)
        result.set("screenTitle", this.screenTitle)
        result.set("isInOnboarding", this.isInOnboarding)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivacySettingsFragmentArgs {
            // Set before any read so that a Parcelable windowMode is unmarshalled with a class
            // loader that can see this app's classes.
            bundle.classLoader = PrivacySettingsFragmentArgs::class.java.classLoader
            val __windowMode : WindowMode?
            if (bundle.containsKey("windowMode")) {
                if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
                    // The cast to a nullable type lets a key stored with null reach the explicit
                    // null check below; a non-null value of another type fails here with
                    // ClassCastException.
                    __windowMode = bundle.get("windowMode") as WindowMode?
                } else {
                    throw UnsupportedOperationException(WindowMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__windowMode == null) {
                    throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"windowMode\" is missing and does not have an android:defaultValue")
            }
            val __modalSpacer : Boolean
            if (bundle.containsKey("modalSpacer")) {
                // Reached only when the key exists; a null or non-boolean value stored under it
                // reads as false rather than the default true.
                __modalSpacer = bundle.getBoolean("modalSpacer")
            } else {
                __modalSpacer = true
            }
            val __screenTitle : String
            if (bundle.containsKey("screenTitle")) {
                // A key present with a null string is rejected instead of falling back; only an
                // absent key yields "PRIVACY_SETTINGS".
                __screenTitle = bundle.getString("screenTitle") ?:
                        throw IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value.")
            } else {
                __screenTitle = "PRIVACY_SETTINGS"
            }
            val __isInOnboarding : Boolean
            if (bundle.containsKey("isInOnboarding")) {
                __isInOnboarding = bundle.getBoolean("isInOnboarding")
            } else {
                throw IllegalArgumentException("Required argument \"isInOnboarding\" is missing and does not have an android:defaultValue")
            }
            // Example: a bundle holding only windowMode and isInOnboarding=true gives
            // modalSpacer=true and screenTitle="PRIVACY_SETTINGS".
            return PrivacySettingsFragmentArgs(__windowMode, __isInOnboarding, __modalSpacer, __screenTitle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PrivacySettingsFragmentArgs {
            val __windowMode : WindowMode?
            if (savedStateHandle.contains("windowMode")) {
                if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
                    __windowMode = savedStateHandle.get("windowMode")
                } else {
                    throw UnsupportedOperationException(WindowMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__windowMode == null) {
                    throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"windowMode\" is missing and does not have an android:defaultValue")
            }
            // Unlike fromBundle, a boolean key present with a null value is rejected here instead
            // of being read as false.
            val __modalSpacer : Boolean?
            if (savedStateHandle.contains("modalSpacer")) {
                __modalSpacer = savedStateHandle.get<Boolean?>("modalSpacer")
                if (__modalSpacer == null) {
                    throw IllegalArgumentException("Argument \"modalSpacer\" of type boolean does not support null values")
                }
            } else {
                __modalSpacer = true
            }
            val __screenTitle : String?
            if (savedStateHandle.contains("screenTitle")) {
                __screenTitle = savedStateHandle.get("screenTitle")
                if (__screenTitle == null) {
                    throw IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                __screenTitle = "PRIVACY_SETTINGS"
            }
            val __isInOnboarding : Boolean?
            if (savedStateHandle.contains("isInOnboarding")) {
                __isInOnboarding = savedStateHandle.get<Boolean?>("isInOnboarding")
                if (__isInOnboarding == null) {
                    throw IllegalArgumentException("Argument \"isInOnboarding\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isInOnboarding\" is missing and does not have an android:defaultValue")
            }
            return PrivacySettingsFragmentArgs(__windowMode, __isInOnboarding, __modalSpacer, __screenTitle)
        }
    }
}
