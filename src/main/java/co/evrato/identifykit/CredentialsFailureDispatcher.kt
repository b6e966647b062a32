/*
 * Holds an exception and, when invoked, passes it to the listener's onCredentialsValidationFailed;
 * a null listener receives nothing.
 */
package co.evrato.identifykit

import co.evrato.sdk.common.interfaces.IdentifyKitListener

internal class CredentialsFailureDispatcher(
    private val exception: Exception
): (IdentifyKitListener?) -> Unit {
    override fun invoke(listener: IdentifyKitListener?) {
        listener?.onCredentialsValidationFailed(exception)
    }
}
