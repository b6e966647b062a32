/*
 * Pairs a session id with a device id as a value-equal key.
 */
package com.amplitude

internal data class RecordLogIdentifier(val sessionId: Long, val deviceId: String)
