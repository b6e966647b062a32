/*
 * Returns a random UUID string kept through SharedPrefsImpl under a fixed key, and creates and
 * saves a new one only when the stored read comes back null.
 */
package co.evrato.sdk.common.utils

import android.content.Context
import java.util.UUID

class DeviceIdProvider(val context: Context) : DeviceToolsAPI {

    private val deviceIdKey: String = "shpref_default_evrato_sdk_device_id"

    override fun getId(): String = SharedPrefsImpl(context).read(deviceIdKey) ?: generateDeviceId(context)

    private fun generateDeviceId(context: Context): String {
        val id = UUID.randomUUID().toString()
        SharedPrefsImpl(context).write(deviceIdKey, id)
        return id
    }
}
