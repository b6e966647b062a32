/*
 * Declares one method, getId, which DeviceIdProvider implements to return its stored identifier.
 */
package co.evrato.sdk.common.utils

interface DeviceToolsAPI {

    fun getId(): String
}
