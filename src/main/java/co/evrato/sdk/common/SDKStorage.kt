/*
 * A no-op storage: storageScoped always returns null, and granting or revoking access does
 * nothing.
 */
package co.evrato.sdk.common

import co.evrato.sdk.common.interfaces.SDKStorageType
import co.evrato.sdk.common.interfaces.Storage

class SDKStorage(val experienceId: String) : SDKStorageType {
    override fun storageScoped(scope: String): Storage? {
        return null
    }

    override fun grantAccess(scope: String) {
    }

    override fun revokeAccess(scope: String) {
    }
}
