/*
 * Returns a Storage for a scope string, or null, and grants or revokes access by scope.
 */
package co.evrato.sdk.common.interfaces

interface SDKStorageType {
    fun storageScoped(scope: String): Storage?
    fun grantAccess(scope: String)
    fun revokeAccess(scope: String)
}
