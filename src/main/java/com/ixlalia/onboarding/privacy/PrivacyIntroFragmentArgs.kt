/*
 * Carries the two navigation arguments of the privacy intro screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "windowMode" and "screenTitle". When writing, it
 * chooses Parcelable or Serializable storage for windowMode by checking WindowMode's class at
 * runtime. Both readers follow the same rules: a missing key gives the default, a present but null
 * value throws IllegalArgumentException, and a WindowMode that is neither Parcelable nor
 * Serializable throws UnsupportedOperationException. For example, PrivacyIntroFragmentArgs()
 * written with toBundle and read with fromBundle gives an equal instance, provided WindowMode is
 * Parcelable or Serializable.
 */
package com.ixlalia.onboarding.privacy

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.ui.WindowMode
import java.io.Serializable

/**
 * The defaults here match the values that fromBundle and fromSavedStateHandle use for missing
 * keys.
 */
data class PrivacyIntroFragmentArgs(
	val windowMode: WindowMode = WindowMode.CUSTOM_PRIVACY_INTRO,
	val screenTitle: String = "PRIVACY_SETTINGS"
) : NavArgs {
	@Suppress("CAST_NEVER_SUCCEEDS")
	fun toBundle(): Bundle {
		val bundle = Bundle()
		// Parcelable is checked first, so a type that is both is stored as Parcelable. If it is
		// neither, windowMode is not written, and reading back then yields the default.
		if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
			bundle.putParcelable("windowMode", this.windowMode as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
			bundle.putSerializable("windowMode", this.windowMode as Serializable)
		}
		bundle.putString("screenTitle", this.screenTitle)
		return bundle
	}

	@Suppress("CAST_NEVER_SUCCEEDS")
	fun toSavedStateHandle(): SavedStateHandle {
		val savedStateHandle = SavedStateHandle()
		if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
			savedStateHandle.set("windowMode", this.windowMode as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
			savedStateHandle.set("windowMode", this.windowMode as Serializable)
		}
		savedStateHandle.set("screenTitle", this.screenTitle)
		return savedStateHandle
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): PrivacyIntroFragmentArgs {
			// Sets the class loader so a Parcelable WindowMode can be unmarshalled from the
			// bundle.
			bundle.classLoader = PrivacyIntroFragmentArgs::class.java.classLoader
			val __windowMode : WindowMode?
			if (bundle.containsKey("windowMode")) {
				if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
						Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
					// bundle.get returns whatever was stored under the key, so a value of another
					// type fails this cast with ClassCastException.
					__windowMode = bundle.get("windowMode") as WindowMode?
					if (__windowMode == null) {
						throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
					}
				} else {
					throw UnsupportedOperationException(WindowMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				__windowMode = WindowMode.CUSTOM_PRIVACY_INTRO
			}
			val __screenTitle : String?
			if (bundle.containsKey("screenTitle")) {
				// getString also returns null when the key holds a non-String value, so that case
				// ends in the same exception.
				__screenTitle = bundle.getString("screenTitle")
				if (__screenTitle == null) {
					throw IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value.")
				}
			} else {
				__screenTitle = "PRIVACY_SETTINGS"
			}
			return PrivacyIntroFragmentArgs(__windowMode, __screenTitle)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PrivacyIntroFragmentArgs {
			val __windowMode : WindowMode?
			if (savedStateHandle.contains("windowMode")) {
				if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
						Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
					__windowMode = savedStateHandle.get<WindowMode?>("windowMode")
					if (__windowMode == null) {
						throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value")
					}
				} else {
					throw UnsupportedOperationException(WindowMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				__windowMode = WindowMode.CUSTOM_PRIVACY_INTRO
			}
			val __screenTitle : String?
			if (savedStateHandle.contains("screenTitle")) {
				__screenTitle = savedStateHandle["screenTitle"]
				if (__screenTitle == null) {
					throw IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value")
				}
			} else {
				__screenTitle = "PRIVACY_SETTINGS"
			}
			return PrivacyIntroFragmentArgs(__windowMode, __screenTitle)
		}
	}
}
