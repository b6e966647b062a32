/*
 * Runs credential validation as a suspend function and reports the outcome to the callback as a
 * Result. When validation throws an Exception, the kit's listener is first handed a failure
 * dispatcher, and then the callback gets the failure.
 */
package co.evrato.identifykit

import co.evrato.sdk.common.models.UserData

import kotlinx.coroutines.CoroutineScope

internal class CredentialsValidationCoroutine(
    private val callback: (Result<UserData>) -> Unit,
    private val kit: IdentifyKit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try{
            callback(Result.success(kit.validateCredentials()))
        }
        catch (e: Exception) {
            // Notify the listener of the failure, then report it to the callback
            kit.listener.invoke(CredentialsFailureDispatcher(e))
            callback(Result.failure(e))
        }
    }
}
