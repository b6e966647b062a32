/*
 * Returns a fresh random UUID string on every generateId call.
 */
package com.ixlalia

import java.util.UUID

class DFLInstallationIdGenerator {
    fun generateId() = UUID.randomUUID().toString()
}
