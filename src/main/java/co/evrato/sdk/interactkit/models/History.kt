/*
 * Gson model of an event history: raw JSON timeline entries, an optional event config and a
 * version number.
 */
package co.evrato.sdk.interactkit.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class History(
        @SerializedName("timeline")
    val timeLine: List<JsonObject>,
    val config: Event?,
    val version: Int,
                               ) {
    /**
     * Builds an empty history with no config and version 0.
     */
    constructor() : this(ArrayList(), null, 0)

    override fun toString(): String {
        return "Version: $version timeLine: $timeLine config: $config"
    }
}
