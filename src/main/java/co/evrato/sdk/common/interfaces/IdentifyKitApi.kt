/*
 * Configurable kit that holds the current user data, signature and credentials. Its suspending
 * calls fetch fresh values as Results, and IdentifyKitListener callbacks go out through a
 * multicast listener.
 */
package co.evrato.sdk.common.interfaces

import co.evrato.sdk.common.models.Credentials
import co.evrato.sdk.common.models.Options
import co.evrato.sdk.common.models.Signature
import co.evrato.sdk.common.models.UserData
import co.evrato.sdk.common.utils.MulticastListener

interface IdentifyKitApi : ConfigurableKit {

    /**
     * Read-only to callers, unlike credentials, which callers may assign directly.
     */
    val userData: UserData?

    val signature: Signature?

    var credentials: Credentials?

    /**
     * Retrieve updated user data
     */
    suspend fun getUserData(options: Options? = null): Result<UserData>

    /**
     * Retrieve the Evrato API session signature
     */
    suspend fun getSessionSignature(options: Options? = null): Result<Signature>

    /**
     * Logout from current account
     */
    fun logout()

    fun add(listener: IdentifyKitListener)

    val listener: MulticastListener<IdentifyKitListener>
}
