/*
 * Holds the three navigation arguments for the privacy policy screen and converts them to and from
 * a Bundle or a SavedStateHandle, using the same string keys on both paths. Each reader falls back
 * to the constructor defaults when a key is absent, but throws IllegalArgumentException when a key
 * is present and holds null. windowMode is stored as Parcelable when WindowMode implements it, and
 * otherwise as Serializable. If WindowMode implements neither, the writers leave the key out, and
 * the readers throw UnsupportedOperationException whenever that key is present.
 */
package com.ixlalia.onboarding.privacy

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.ui.WindowMode
import java.io.Serializable

data class PrivacyPolicyFragmentArgs(
    val windowMode: WindowMode = WindowMode.CUSTOM_PRIVACY_ONBOARDING,
    val modalSpacer: Boolean = true,
    val screenTitle: String = "PRIVACY_POLICY",
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class, not on the value, so every instance takes the same branch,
        // and Parcelable wins when WindowMode implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        // modalSpacer and screenTitle are always written, so reading this Bundle back never uses
        // their defaults.
        result.putBoolean("modalSpacer", this.modalSpacer)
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
        fun fromBundle(bundle: Bundle): PrivacyPolicyFragmentArgs {
            // The class loader is set before any read so that the Bundle can unparcel the
            // windowMode value with this app's classes.
            bundle.classLoader = PrivacyPolicyFragmentArgs::class.java.classLoader
            val windowMode: WindowMode
            // A missing key gives the default CUSTOM_PRIVACY_ONBOARDING, while a key that is
            // present but holds null throws instead of falling back to the default.
            if (bundle.containsKey("windowMode")) {
                if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(WindowMode::class.java)
                ) {
                    windowMode = bundle.get("windowMode") as WindowMode?
                        ?: throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(WindowMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                windowMode = WindowMode.CUSTOM_PRIVACY_ONBOARDING
            }
            // getBoolean cannot return null, so this path has no null check, and a key that holds
            // a value of another type reads back as false. For example, a Bundle that contains
            // only screenTitle="TERMS" yields (CUSTOM_PRIVACY_ONBOARDING, true, "TERMS").
            val modalSpacer: Boolean =
                if (bundle.containsKey("modalSpacer")) bundle.getBoolean("modalSpacer") else true
            val screenTitle: String
            if (bundle.containsKey("screenTitle")) {
                screenTitle = bundle.getString("screenTitle")
                    ?: throw IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value.")
            } else {
                screenTitle = "PRIVACY_POLICY"
            }
            return PrivacyPolicyFragmentArgs(windowMode, modalSpacer, screenTitle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PrivacyPolicyFragmentArgs {
            val windowMode: WindowMode
            // Follows the same rules as fromBundle; contains only checks that the key exists, so a
            // null stored explicitly under a key still reaches the throw below.
            if (savedStateHandle.contains("windowMode")) {
                if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(WindowMode::class.java)
                ) {
                    windowMode = savedStateHandle.get<WindowMode?>("windowMode")
                        ?: throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(WindowMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                windowMode = WindowMode.CUSTOM_PRIVACY_ONBOARDING
            }
            val modalSpacer: Boolean
            if (savedStateHandle.contains("modalSpacer")) {
                // The value is read as nullable because SavedStateHandle can hold null, and a
                // stored null throws rather than defaulting to true.
                modalSpacer = savedStateHandle.get<Boolean?>("modalSpacer")
                    ?: throw IllegalArgumentException("Argument \"modalSpacer\" of type boolean does not support null values")
            } else {
                modalSpacer = true
            }
            val screenTitle: String
            if (savedStateHandle.contains("screenTitle")) {
                screenTitle = savedStateHandle.get<String?>("screenTitle")
                    ?: throw IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value")
            } else {
                screenTitle = "PRIVACY_POLICY"
            }
            return PrivacyPolicyFragmentArgs(windowMode, modalSpacer, screenTitle)
        }
    }
}
