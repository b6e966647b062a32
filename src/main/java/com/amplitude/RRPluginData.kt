/*
 * Plugin data for an rrweb event, pairing a fixed console plugin name with its payload; equality
 * and hashing use both fields.
 */
package com.amplitude

import com.google.gson.annotations.SerializedName

class RRPluginData(payload: ConsolePayload) {
    @SerializedName("plugin")
    private val plugin = "rrweb/console@1"

    @SerializedName("payload")
    private val payload: Any = payload

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RRPluginData) return false
        if (plugin != other.plugin) return false
        if (payload != other.payload) return false
        return true
    }

    /**
     * Objects that are equal share both fields, so they get equal hash codes.
     */
    override fun hashCode(): Int = payload.hashCode() + plugin.hashCode() * 31

    override fun toString(): String = "RRPluginData(plugin=$plugin, payload=$payload)"
}
