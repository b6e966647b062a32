/*
 * Carries the navigation arguments of an account screen: a required userFlow, a windowMode that
 * defaults to FULL_SCREEN, and three strings that default to empty. toBundle and
 * toSavedStateHandle write each value under a fixed key. fromBundle and fromSavedStateHandle read
 * the values back under the same keys. The writers and readers must agree on those key names,
 * since a renamed key on one side turns into a default value or a missing-argument error on the
 * other. Reading applies the constructor defaults for absent keys and throws when a key is present
 * but holds null.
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
data class AccountFragmentArgs(
  val userFlow: UserFlow,
  val windowMode: WindowMode = WindowMode.FULL_SCREEN,
  val idpId: String = "",
  val recoveryToken: String = "",
  val code: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type implementing both is stored as
    // Parcelable. If WindowMode implements neither, the key is simply not written, and fromBundle
    // then falls back to FULL_SCREEN.
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.putParcelable("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.putSerializable("windowMode", this.windowMode as Serializable)
    }
    // Unlike windowMode, userFlow has no default on the reading side. A type that cannot be stored
    // therefore throws here instead of being left out.
    if (Parcelable::class.java.isAssignableFrom(UserFlow::class.java)) {
      result.putParcelable("userFlow", this.userFlow as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserFlow::class.java)) {
      result.putSerializable("userFlow", this.userFlow as Serializable)
    } else {
      throw UnsupportedOperationException(UserFlow::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The strings are written even when empty, so a reader finds each key present and takes the
    // stored value rather than its own default.
    result.putString("idpId", this.idpId)
    result.putString("recoveryToken", this.recoveryToken)
    result.putString("code", this.code)
    return result
  }

  /**
   * Uses the same keys and the same type checks as toBundle, so that fromSavedStateHandle can
   * rebuild an equal instance.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.set("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.set("windowMode", this.windowMode as Serializable)
    }
    if (Parcelable::class.java.isAssignableFrom(UserFlow::class.java)) {
      result.set("userFlow", this.userFlow as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserFlow::class.java)) {
      result.set("userFlow", this.userFlow as Serializable)
    } else {
      throw UnsupportedOperationException(UserFlow::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("idpId", this.idpId)
    result.set("recoveryToken", this.recoveryToken)
    result.set("code", this.code)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccountFragmentArgs {
      // Set before any read so that Parcelable values of the app's own classes can be unmarshalled
      // with a class loader that knows them.
      bundle.classLoader = AccountFragmentArgs::class.java.classLoader
      val __windowMode : WindowMode?
      if (bundle.containsKey("windowMode")) {
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          // The untyped get returns whatever was stored. The cast to WindowMode fails with a
          // ClassCastException if another type sits under this key.
          __windowMode = bundle.get("windowMode") as WindowMode?
          if (__windowMode == null) {
            throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(WindowMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key gives the same default as the constructor parameter.
        __windowMode = WindowMode.FULL_SCREEN
      }
      val __userFlow : UserFlow?
      if (bundle.containsKey("userFlow")) {
        if (Parcelable::class.java.isAssignableFrom(UserFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(UserFlow::class.java)) {
          __userFlow = bundle.get("userFlow") as UserFlow?
          if (__userFlow == null) {
            throw IllegalArgumentException("Argument \"userFlow\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(UserFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // userFlow is the only argument without a fallback, so a bundle without this key can never
        // produce an instance.
        throw IllegalArgumentException("Required argument \"userFlow\" is missing and does not have an android:defaultValue")
      }
      val __idpId : String?
      if (bundle.containsKey("idpId")) {
        // A present key with a null value is rejected, while an absent key yields "". For example,
        // putString("idpId", null) makes this method throw, but leaving idpId out gives an empty
        // idpId.
        __idpId = bundle.getString("idpId")
        if (__idpId == null) {
          throw IllegalArgumentException("Argument \"idpId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __idpId = ""
      }
      val __recoveryToken : String?
      if (bundle.containsKey("recoveryToken")) {
        __recoveryToken = bundle.getString("recoveryToken")
        if (__recoveryToken == null) {
          throw IllegalArgumentException("Argument \"recoveryToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        __recoveryToken = ""
      }
      val __code : String?
      if (bundle.containsKey("code")) {
        __code = bundle.getString("code")
        if (__code == null) {
          throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
        }
      } else {
        __code = ""
      }
      // Arguments are passed in declaration order, userFlow first, even though windowMode was read
      // first.
      return AccountFragmentArgs(__userFlow, __windowMode, __idpId, __recoveryToken, __code)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountFragmentArgs {
      val __windowMode : WindowMode?
      if (savedStateHandle.contains("windowMode")) {
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          __windowMode = savedStateHandle["windowMode"]
          if (__windowMode == null) {
            throw IllegalArgumentException("Argument \"windowMode\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(WindowMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key falls back to FULL_SCREEN here too, matching fromBundle.
        __windowMode = WindowMode.FULL_SCREEN
      }
      val __userFlow : UserFlow?
      if (savedStateHandle.contains("userFlow")) {
        if (Parcelable::class.java.isAssignableFrom(UserFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(UserFlow::class.java)) {
          __userFlow = savedStateHandle["userFlow"]
          if (__userFlow == null) {
            throw IllegalArgumentException("Argument \"userFlow\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(UserFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing userFlow fails in the same way as in fromBundle, so both readers accept the
        // same sets of keys.
        throw IllegalArgumentException("Required argument \"userFlow\" is missing and does not have an android:defaultValue")
      }
      val __idpId : String?
      if (savedStateHandle.contains("idpId")) {
        // As in fromBundle, a stored null throws, while a missing key gives an empty string.
        __idpId = savedStateHandle["idpId"]
        if (__idpId == null) {
          throw IllegalArgumentException("Argument \"idpId\" is marked as non-null but was passed a null value")
        }
      } else {
        __idpId = ""
      }
      val __recoveryToken : String?
      if (savedStateHandle.contains("recoveryToken")) {
        __recoveryToken = savedStateHandle["recoveryToken"]
        if (__recoveryToken == null) {
          throw IllegalArgumentException("Argument \"recoveryToken\" is marked as non-null but was passed a null value")
        }
      } else {
        __recoveryToken = ""
      }
      val __code : String?
      if (savedStateHandle.contains("code")) {
        __code = savedStateHandle["code"]
        if (__code == null) {
          throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value")
        }
      } else {
        __code = ""
      }
      // Builds the instance in constructor order. It equals the original when the handle came from
      // toSavedStateHandle and WindowMode was stored.
      return AccountFragmentArgs(__userFlow, __windowMode, __idpId, __recoveryToken, __code)
    }
  }
}
