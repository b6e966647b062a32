package co.evrato.sdk.common.interfaces

import co.evrato.sdk.common.models.Credentials
import co.evrato.sdk.common.models.Signature
import co.evrato.sdk.common.models.UserData

/**
 * Every callback has an empty default, so implementers override only what they need. The update
 * callbacks take nullable values, so handlers must accept null.
 */
interface IdentifyKitListener {

    /**
     * Callback when the kit successfully retrieves and updates user's data
     */
    fun onUserDataUpdated(userData: UserData?) {}

    /**
     * Callback when the kit successfully retrieves and updates user's signature
     */
    fun onSessionSignatureUpdated(signature: Signature?) {}

    /**
     * Callback when the kit successfully retrieves and updates created credentials
     */
    fun onCredentialsUpdated(credentials: Credentials?) {}

    /**
     * Callback when the kit fails to validate credentials
     */
    fun onCredentialsValidationFailed(exception: Exception) {}

    /**
     * Callback when the kit is required to open the login UI
     */
    fun onLoginRequestedByExperience() {}
}
