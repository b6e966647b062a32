/*
 * Holds the club screen's navigation arguments and copies them to and from a Bundle or a
 * SavedStateHandle under the same four keys. clubId, threeLetterCode and shortName are required,
 * while windowMode falls back to MODAL when its key is absent. Each reader checks the keys in a
 * fixed order and throws on the first one that is missing or holds null. The writers and readers
 * must therefore keep their key strings identical.
 */
package com.ixlalia.club

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.ui.WindowMode
import java.io.Serializable

/**
 * windowMode is the only argument with a default, so callers may build this from the three strings
 * alone.
 */
data class ClubFragmentArgs(
    val clubId: String,
  val threeLetterCode: String,
  val shortName: String,
  val windowMode: WindowMode = WindowMode.MODAL
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // The value is stored as Parcelable if WindowMode implements it, otherwise as
        // Serializable; if it implements neither, no windowMode entry is written.
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            __result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            __result.putSerializable("windowMode", this.windowMode as Serializable)
        }
        // These keys must match the ones fromBundle looks up, or reading the bundle back throws.
        __result.putString("clubId", this.clubId)
        __result.putString("threeLetterCode", this.threeLetterCode)
        __result.putString("shortName", this.shortName)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        // This branch mirrors toBundle, so both containers hold windowMode under the same type
        // rules.
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            __result.set("windowMode", this.windowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            __result.set("windowMode", this.windowMode as Serializable)
        }
        __result.set("clubId", this.clubId)
        __result.set("threeLetterCode", this.threeLetterCode)
        __result.set("shortName", this.shortName)
        return __result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ClubFragmentArgs {
            // The class loader is set so that a Parcelable windowMode can be rebuilt with this
            // app's classes.
            bundle.classLoader = ClubFragmentArgs::class.java.classLoader
            // An absent key yields MODAL, but a key that is present with a null value throws
            // instead of defaulting.
            val __windowMode : WindowMode?
            if (bundle.containsKey("windowMode")) {
                // If WindowMode is neither Parcelable nor Serializable, reading a stored
                // windowMode throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
                    // Reading goes through the untyped bundle.get, which is why deprecation
                    // warnings are suppressed.
                    __windowMode = bundle.get("windowMode") as WindowMode?
                } else {
                    throw UnsupportedOperationException(WindowMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__windowMode == null) {
                    throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
                }
            } else {
                __windowMode = WindowMode.MODAL
            }
            val __clubId : String?
            if (bundle.containsKey("clubId")) {
                __clubId = bundle.getString("clubId")
                // requireNotNull throws IllegalArgumentException with this message when the key is
                // present but holds null.
                requireNotNull(__clubId) {
                    "Argument \"clubId\" is marked as non-null but was passed a null value."
                }
            } else {
                // For example, a bundle holding only windowMode fails here, before threeLetterCode
                // or shortName are checked.
                throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
            }
            val __threeLetterCode : String?
            if (bundle.containsKey("threeLetterCode")) {
                __threeLetterCode = bundle.getString("threeLetterCode")
                requireNotNull(__threeLetterCode) {
                    "Argument \"threeLetterCode\" is marked as non-null but was passed a null value."
                }
            } else {
                throw IllegalArgumentException("Required argument \"threeLetterCode\" is missing and does not have an android:defaultValue")
            }
            val __shortName : String?
            if (bundle.containsKey("shortName")) {
                __shortName = bundle.getString("shortName")
                requireNotNull(__shortName) {
                    "Argument \"shortName\" is marked as non-null but was passed a null value."
                }
            } else {
                throw IllegalArgumentException("Required argument \"shortName\" is missing and does not have an android:defaultValue")
            }
            // With only the three string keys present, the result carries WindowMode.MODAL.
            return ClubFragmentArgs(__clubId, __threeLetterCode, __shortName, __windowMode)
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClubFragmentArgs {
            // The same defaulting and null rules as fromBundle apply, except that presence is
            // checked through contains.
            val __windowMode : WindowMode?
            if (savedStateHandle.contains("windowMode")) {
                if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
                    __windowMode = savedStateHandle.get<WindowMode?>("windowMode")
                } else {
                    throw UnsupportedOperationException(WindowMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__windowMode == null) {
                    throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value")
                }
            } else {
                __windowMode = WindowMode.MODAL
            }
            val __clubId : String?
            if (savedStateHandle.contains("clubId")) {
                __clubId = savedStateHandle.get<String?>("clubId")
                // Here an explicit null check raises the same IllegalArgumentException that
                // requireNotNull raises in fromBundle.
                if (__clubId == null) {
                    throw IllegalArgumentException("Argument \"clubId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
            }
            val __threeLetterCode : String?
            if (savedStateHandle.contains("threeLetterCode")) {
                __threeLetterCode = savedStateHandle.get<String?>("threeLetterCode")
                if (__threeLetterCode == null) {
                    throw IllegalArgumentException("Argument \"threeLetterCode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"threeLetterCode\" is missing and does not have an android:defaultValue")
            }
            val __shortName : String?
            if (savedStateHandle.contains("shortName")) {
                __shortName = savedStateHandle.get<String?>("shortName")
                if (__shortName == null) {
                    throw IllegalArgumentException("Argument \"shortName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shortName\" is missing and does not have an android:defaultValue")
            }
            // A handle built by toSavedStateHandle holds all four keys and so always reads back
            // without falling back to the default.
            return ClubFragmentArgs(__clubId, __threeLetterCode, __shortName, __windowMode)
        }
    }
}
