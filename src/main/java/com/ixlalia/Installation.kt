/*
 * Supplies a per-installation id that is generated on first read and then persisted, so later
 * reads return the stored value.
 */
package com.ixlalia

import com.ixlalia.persistence.Persistence

class Installation(private val persistence: Persistence, private val idGenerator: DFLInstallationIdGenerator = DFLInstallationIdGenerator()) {
    private fun generateAndStoreId() = idGenerator.generateId().also { persistence.storeInstallationId(it) }

    val id: String
        get() {
            // An empty stored id counts as absent and triggers generation and storage.
            return persistence.installationId().let {
                if (it.isEmpty()) generateAndStoreId() else it
            }
        }
}
