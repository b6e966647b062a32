/*
 * Converts the navigation arguments of a game web screen between this typed data class and the two
 * Android containers, Bundle and SavedStateHandle. The two instance writers store each property
 * under a key equal to its name, and the two companion readers look up those same keys, so a key
 * renamed on one side must be renamed on the other. When an optional key is absent, the readers
 * apply the constructor's defaults: MODAL, "de", "light", an empty token, and null features and
 * handler ID. They throw IllegalArgumentException when gameUrl or gameId is absent, or when a
 * non-null argument is stored as null.
 */
package com.ixlalia.more.games

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.model.game.GameFeatureData
import com.ixlalia.ui.WindowMode
import kotlin.jvm.JvmStatic

/**
 * As a data class, its equals and hashCode compare gameFeatures by array reference, not by
 * contents, so two instances holding equal but separate feature arrays are not equal.
 */
@StabilityInferred(parameters = 0)
data class GameWebFragmentArgs(
    val gameUrl: String,
    val gameId: String,
    val windowMode: WindowMode = WindowMode.MODAL,
    val language: String = "de",
    val theme: String = "light",
    val oktaAccessToken: String = "",
    val gameFeatures: Array<GameFeatureData>? = null,
    val gameHandlerID: String? = null,
) : NavArgs {
    /**
     * Writes every property, but writes windowMode only when one of the two type checks passes;
     * gameFeatures and gameHandlerID may be written as null entries.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the value, so every call takes the same
        // branch; if neither check passes, windowMode is left out and fromBundle falls back to
        // MODAL.
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putParcelable("windowMode", this.windowMode as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.putSerializable("windowMode", this.windowMode as java.io.Serializable)
        }
        result.putString("gameUrl", this.gameUrl)
        result.putString("language", this.language)
        result.putString("theme", this.theme)
        result.putString("oktaAccessToken", this.oktaAccessToken)
        // A null gameFeatures is still stored under its key, so fromBundle finds the key and its
        // safe call yields null.
        result.putParcelableArray("gameFeatures", this.gameFeatures)
        result.putString("gameId", this.gameId)
        result.putString("gameHandlerID", this.gameHandlerID)
        return result
    }

    /**
     * Mirrors toBundle key for key so that fromSavedStateHandle can read the result; values are
     * set as plain objects instead of through Bundle's typed putters.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.set("windowMode", this.windowMode as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
            result.set("windowMode", this.windowMode as java.io.Serializable)
        }
        result.set("gameUrl", this.gameUrl)
        result.set("language", this.language)
        result.set("theme", this.theme)
        result.set("oktaAccessToken", this.oktaAccessToken)
        result.set("gameFeatures", this.gameFeatures)
        result.set("gameId", this.gameId)
        result.set("gameHandlerID", this.gameHandlerID)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameWebFragmentArgs {
            // Set before any read so that the Parcelable entries, windowMode and gameFeatures, can
            // be unmarshalled with classes from this class's loader.
            bundle.classLoader = GameWebFragmentArgs::class.java.classLoader
            var windowMode: WindowMode
            windowMode = if (bundle.containsKey("windowMode")) {
                // Reached only when the key is present; it throws only if WindowMode is neither
                // Parcelable nor Serializable, which does not vary between calls.
                if (!Parcelable::class.java.isAssignableFrom(WindowMode::class.java) && !java.io.Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
                    throw UnsupportedOperationException(WindowMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    val windowModeValue: Any? = bundle.get("windowMode")
                    if (windowModeValue == null) {
                        throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
                    } else {
                        // A stored value of another type fails here with ClassCastException, not
                        // IllegalArgumentException.
                        windowMode = windowModeValue as WindowMode
                        windowMode
                    }
                }
            } else {
                WindowMode.MODAL
            }
            var rawString: String?
            val gameUrl: String
            // gameUrl is required: a missing key and a key mapped to null both throw, each with
            // its own message.
            if (bundle.containsKey("gameUrl")) {
                rawString = bundle.getString("gameUrl")
                if (rawString == null) {
                    throw IllegalArgumentException("Argument \"gameUrl\" is marked as non-null but was passed a null value.")
                } else {
                    gameUrl = rawString
                }
            } else {
                throw IllegalArgumentException("Required argument \"gameUrl\" is missing and does not have an android:defaultValue")
            }
            val language: String
            // An absent key gives "de", matching the constructor default; a key that is present
            // but null throws instead of defaulting.
            language = if (bundle.containsKey("language")) {
                val languageValue: String? = bundle.getString("language")
                if (languageValue == null) {
                    throw IllegalArgumentException("Argument \"language\" is marked as non-null but was passed a null value.")
                } else {
                    languageValue
                }
            } else {
                "de"
            }
            val theme: String
            theme = if (bundle.containsKey("theme")) {
                val themeValue: String? = bundle.getString("theme")
                if (themeValue == null) {
                    throw IllegalArgumentException("Argument \"theme\" is marked as non-null but was passed a null value.")
                } else {
                    themeValue
                }
            } else {
                "light"
            }
            val oktaAccessToken: String
            // Follows the same rule as language: a missing key gives an empty string, and an
            // explicit null throws.
            oktaAccessToken = if (bundle.containsKey("oktaAccessToken")) {
                val tokenValue: String? = bundle.getString("oktaAccessToken")
                if (tokenValue == null) {
                    throw IllegalArgumentException("Argument \"oktaAccessToken\" is marked as non-null but was passed a null value.")
                } else {
                    tokenValue
                }
            } else {
                ""
            }

            // getParcelableArray returns Array<Parcelable>, so each element is cast to
            // GameFeatureData and copied into a new typed array. An element of another type throws
            // ClassCastException, and an empty array stays empty rather than becoming null.
            val gameFeatures: Array<GameFeatureData>? =
                if (bundle.containsKey("gameFeatures")) bundle.getParcelableArray("gameFeatures")
                    ?.map { it as GameFeatureData }?.toTypedArray()
                else {
                    null
                }
            val gameId: String
            // gameId follows the same required-argument rule as gameUrl but is checked later, so a
            // bundle missing both reports gameUrl.
            if (bundle.containsKey("gameId")) {
                rawString = bundle.getString("gameId")
                if (rawString == null) {
                    throw IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value.")
                } else {
                    gameId = rawString
                }
            } else {
                throw IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue")
            }
            return GameWebFragmentArgs(
                gameUrl = gameUrl,
                gameId = gameId,
                windowMode = windowMode,
                language = language,
                theme = theme,
                oktaAccessToken = oktaAccessToken,
                gameFeatures = gameFeatures,
                gameHandlerID = if (bundle.containsKey("gameHandlerID")) bundle.getString("gameHandlerID") else null
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GameWebFragmentArgs {
            // Uses the same keys, defaults and failure rules as fromBundle; values come back as
            // the stored objects, and no class loader is set.
            var windowMode: WindowMode
            windowMode = if (savedStateHandle.contains("windowMode")) {
                if (!Parcelable::class.java.isAssignableFrom(WindowMode::class.java) && !java.io.Serializable::class.java.isAssignableFrom(
                        WindowMode::class.java
                    )
                ) {
                    throw UnsupportedOperationException(WindowMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    savedStateHandle["windowMode"]
                        ?: throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value")
                }
            } else {
                WindowMode.MODAL
            }
            val gameUrl: String
            gameUrl = if (savedStateHandle.contains("gameUrl")) {
                savedStateHandle["gameUrl"]
                    ?: throw IllegalArgumentException("Argument \"gameUrl\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"gameUrl\" is missing and does not have an android:defaultValue")
            }
            val language: String
            language = if (savedStateHandle.contains("language")) {
                savedStateHandle["language"]
                    ?: throw IllegalArgumentException("Argument \"language\" is marked as non-null but was passed a null value")
            } else {
                "de"
            }
            val theme: String
            theme = if (savedStateHandle.contains("theme")) {
                savedStateHandle["theme"]
                    ?: throw IllegalArgumentException("Argument \"theme\" is marked as non-null but was passed a null value")
            } else {
                "light"
            }
            val oktaAccessToken: String
            oktaAccessToken = if (savedStateHandle.contains("oktaAccessToken")) {
                savedStateHandle["oktaAccessToken"]
                    ?: throw IllegalArgumentException("Argument \"oktaAccessToken\" is marked as non-null but was passed a null value")
            } else {
                ""
            }

            // After the array is read as Array<Parcelable>, each element is cast and copied into a
            // typed array, as in fromBundle.
            @Suppress("UNCHECKED_CAST")
            val gameFeatures: Array<GameFeatureData>? =
                if (savedStateHandle.contains("gameFeatures")) savedStateHandle.get<Array<Parcelable>>("gameFeatures")
                    ?.map { it as GameFeatureData }?.toTypedArray()
                else {
                    null
                }
            val gameId: String
            gameId = if (savedStateHandle.contains("gameId")) {
                savedStateHandle["gameId"]
                    ?: throw IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue")
            }
            return GameWebFragmentArgs(
                gameUrl = gameUrl,
                gameId = gameId,
                windowMode = windowMode,
                language = language,
                theme = theme,
                oktaAccessToken = oktaAccessToken,
                gameFeatures = gameFeatures,
                gameHandlerID = if (savedStateHandle.contains("gameHandlerID")) {
                    // The nullable cast lets a stored null pass through as null instead of
                    // throwing, matching fromBundle.
                    savedStateHandle["gameHandlerID"] as String?
                } else {
                    null
                },
            )
        }
    }
}
