/*
 * Converts the privacy details screen's navigation arguments between this data class and a Bundle.
 * toBundle writes each field under its own key, and fromBundle reads the same keys back. When
 * trackingScreenName or privacyGroupId is missing or null, fromBundle throws
 * IllegalArgumentException. When the keys for windowMode, modalSpacer or screenTitle are absent,
 * it fills in the same defaults the constructor declares. Both methods spell out the key strings
 * separately, so a key renamed in only one of them would drop that argument on the round trip.
 */
package com.ixlalia.onboarding.privacy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlalia.ui.WindowMode
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Arguments of privacyDetailsFragment (the keys and defaults of
 * PrivacySettingsFragmentDirections.actionPrivacySettingsToPrivacyDetails and the navigation graph).
 */
data class PrivacyDetailsFragmentArgs(
    val trackingScreenName: String,
    val privacyGroupId: String,
    val windowMode: WindowMode = WindowMode.CUSTOM_PRIVACY_ONBOARDING,
    val modalSpacer: Boolean = true,
    val screenTitle: String = "PRIVACY_SETTINGS"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("trackingScreenName", this.trackingScreenName)
        result.putString("privacyGroupId", this.privacyGroupId)
        // The storage form is picked at runtime from WindowMode's class: as a Parcelable if it
        // implements Parcelable, otherwise as a Serializable. If it is neither, windowMode is not
        // written at all and fromBundle falls back to CUSTOM_PRIVACY_ONBOARDING.
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        result.putBoolean("modalSpacer", this.modalSpacer)
        result.putString("screenTitle", this.screenTitle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivacyDetailsFragmentArgs {
            // A Parcelable windowMode can only be unmarshalled with a class loader that knows
            // WindowMode, so this class's loader is set before anything is read.
            bundle.classLoader = PrivacyDetailsFragmentArgs::class.java.classLoader
            // Required strings fail in both cases, with different messages: a present key holding
            // null, and an absent key.
            val __trackingScreenName = if (bundle.containsKey("trackingScreenName")) {
                bundle.getString("trackingScreenName")
                    ?: throw IllegalArgumentException("Argument \"trackingScreenName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"trackingScreenName\" is missing and does not have an android:defaultValue")
            }
            val __privacyGroupId = if (bundle.containsKey("privacyGroupId")) {
                bundle.getString("privacyGroupId")
                    ?: throw IllegalArgumentException("Argument \"privacyGroupId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"privacyGroupId\" is missing and does not have an android:defaultValue")
            }
            // The untyped, deprecated get reads windowMode whether it was stored as a Parcelable
            // or as a Serializable. The cast allows null only so that the explicit null check can
            // throw its own message.
            @Suppress("DEPRECATION")
            val __windowMode = if (bundle.containsKey("windowMode")) {
                bundle.get("windowMode") as WindowMode?
                    ?: throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
            } else {
                WindowMode.CUSTOM_PRIVACY_ONBOARDING
            }
            // The containsKey check is needed because getBoolean on its own would give false for
            // an absent key, while the default here is true.
            val __modalSpacer = if (bundle.containsKey("modalSpacer")) bundle.getBoolean("modalSpacer") else true
            // An absent screenTitle becomes "PRIVACY_SETTINGS", but a key that is present and
            // holds null still throws.
            val __screenTitle = if (bundle.containsKey("screenTitle")) {
                bundle.getString("screenTitle")
                    ?: throw IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value.")
            } else {
                "PRIVACY_SETTINGS"
            }
            // The positional order must match the constructor: trackingScreenName, privacyGroupId,
            // windowMode, modalSpacer, screenTitle.
            return PrivacyDetailsFragmentArgs(__trackingScreenName, __privacyGroupId, __windowMode, __modalSpacer, __screenTitle)
        }
    }
}
