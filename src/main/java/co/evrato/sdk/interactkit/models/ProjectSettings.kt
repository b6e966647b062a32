/*
 * Gson model of the project settings, mapping snake_case JSON keys to fields. Project exposes most
 * of them through getters, and it replaces a negative historyIgnore with 30.
 */
package co.evrato.sdk.interactkit.models

import com.google.gson.annotations.SerializedName

class ProjectSettings(
    @SerializedName("uuid")
    val id: String,
    @SerializedName("event_extra_time")
    internal val eventExtraTime: Long,
    @SerializedName("history_ignore")
    internal val historyIgnore: Long,
    @SerializedName("audio_sync_default_delay")
    internal val syncDefaultDelay: Long,
    @SerializedName("audio_sync_max_delay")
    internal val syncMaxDelay: Long,
    val embed: String,
    @SerializedName("is_localisation_supported")
    internal val isLocalisationSupported: Boolean,
    internal val locales: List<ProjectLocale>,
    @SerializedName("app_settings_digest")
    internal val appSetupDigest : String
)
