/*
 * Carries the four navigation arguments of the account web screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys windowMode, modalSpacer, webTarget and idpId. The
 * two writers use the same keys that the two readers look up, so renaming a key means changing all
 * four methods. On reading, webTarget is required, while the other three fall back to MODAL, true
 * and an empty idpId when their key is absent, matching the constructor defaults. A key that is
 * present but holds null is rejected with IllegalArgumentException rather than replaced by its
 * default.
 */
package com.ixlalia.account

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixlalia.ui.WindowMode
import java.io.Serializable

/**
 * Only webTarget has no default, so it is the one argument every caller must supply.
 */
public data class AccountWebFragmentArgs(
  public val webTarget: AccountWebFragment.WebTarget,
  public val windowMode: WindowMode = WindowMode.MODAL,
  public val modalSpacer: Boolean = true,
  public val idpId: String = ""
) : NavArgs {
  /**
   * Chooses putParcelable or putSerializable by what the declared class implements, and checks
   * Parcelable first, so a type implementing both is stored as Parcelable.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.putParcelable("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.putSerializable("windowMode", this.windowMode as Serializable)
    }
    result.putBoolean("modalSpacer", this.modalSpacer)
    if (Parcelable::class.java.isAssignableFrom(AccountWebFragment.WebTarget::class.java)) {
      result.putParcelable("webTarget", this.webTarget as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AccountWebFragment.WebTarget::class.java)) {
      result.putSerializable("webTarget", this.webTarget as Serializable)
    } else {
      throw UnsupportedOperationException(AccountWebFragment.WebTarget::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("idpId", this.idpId)
    return result
  }

  /**
   * Writes the same keys with the same type checks as toBundle, so the result can be read back by
   * fromSavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.set("windowMode", this.windowMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
      result.set("windowMode", this.windowMode as Serializable)
    }
    result.set("modalSpacer", this.modalSpacer)
    if (Parcelable::class.java.isAssignableFrom(AccountWebFragment.WebTarget::class.java)) {
      result.set("webTarget", this.webTarget as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AccountWebFragment.WebTarget::class.java)) {
      result.set("webTarget", this.webTarget as Serializable)
    } else {
      throw UnsupportedOperationException(AccountWebFragment.WebTarget::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("idpId", this.idpId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AccountWebFragmentArgs {
      // Sets the class loader before any get, so that Parcelable values of app classes can be
      // unmarshalled from the Bundle.
      bundle.setClassLoader(AccountWebFragmentArgs::class.java.classLoader)
      val __windowMode : WindowMode?
      if (bundle.containsKey("windowMode")) {
        if (Parcelable::class.java.isAssignableFrom(WindowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(WindowMode::class.java)) {
          // The cast accepts null, so an entry that is present but null gets past this line and is
          // caught by the check below.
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
      val __modalSpacer : Boolean
      if (bundle.containsKey("modalSpacer")) {
        // getBoolean returns a primitive, so this path needs no null check, unlike
        // fromSavedStateHandle.
        __modalSpacer = bundle.getBoolean("modalSpacer")
      } else {
        __modalSpacer = true
      }
      // Checked before reading so that a missing webTarget gets its own message. For example, a
      // Bundle holding only webTarget yields windowMode MODAL, modalSpacer true and the default
      // idpId.
      if (!bundle.containsKey("webTarget")) {
        throw IllegalArgumentException("Required argument \"webTarget\" is missing and does not have an android:defaultValue")
      }
      val __webTarget : AccountWebFragment.WebTarget?
      if (Parcelable::class.java.isAssignableFrom(AccountWebFragment.WebTarget::class.java) ||
          Serializable::class.java.isAssignableFrom(AccountWebFragment.WebTarget::class.java)) {
        __webTarget = bundle.get("webTarget") as AccountWebFragment.WebTarget?
      } else {
        throw UnsupportedOperationException(AccountWebFragment.WebTarget::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (__webTarget == null) {
        throw IllegalArgumentException("Argument \"webTarget\" is marked as non-null but was passed a null value.")
      }
      val __idpId : String?
      if (bundle.containsKey("idpId")) {
        __idpId = bundle.getString("idpId")
        // A present key holding null is an error, while an absent key gives the default below.
        if (__idpId == null) {
          throw IllegalArgumentException("Argument \"idpId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __idpId = ""
      }
      return AccountWebFragmentArgs(__webTarget, __windowMode, __modalSpacer, __idpId)
    }

    /**
     * Applies the same defaults and errors as fromBundle, reading values through contains and get.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountWebFragmentArgs {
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
      val __modalSpacer : Boolean?
      if (savedStateHandle.contains("modalSpacer")) {
        // The value is typed Boolean? here, so a stored null has to be rejected explicitly.
        __modalSpacer = savedStateHandle["modalSpacer"]
        if (__modalSpacer == null) {
          throw IllegalArgumentException("Argument \"modalSpacer\" of type boolean does not support null values")
        }
      } else {
        __modalSpacer = true
      }
      if (!savedStateHandle.contains("webTarget")) {
        throw IllegalArgumentException("Required argument \"webTarget\" is missing and does not have an android:defaultValue")
      }
      val __webTarget : AccountWebFragment.WebTarget?
      if (Parcelable::class.java.isAssignableFrom(AccountWebFragment.WebTarget::class.java) ||
          Serializable::class.java.isAssignableFrom(AccountWebFragment.WebTarget::class.java)) {
        __webTarget = savedStateHandle.get<AccountWebFragment.WebTarget?>("webTarget")
      } else {
        throw UnsupportedOperationException(AccountWebFragment.WebTarget::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (__webTarget == null) {
        throw IllegalArgumentException("Argument \"webTarget\" is marked as non-null but was passed a null value")
      }
      val __idpId : String?
      if (savedStateHandle.contains("idpId")) {
        __idpId = savedStateHandle["idpId"]
        if (__idpId == null) {
          throw IllegalArgumentException("Argument \"idpId\" is marked as non-null but was passed a null value")
        }
      } else {
        __idpId = ""
      }
      return AccountWebFragmentArgs(__webTarget, __windowMode, __modalSpacer, __idpId)
    }
  }
}
