// Stand-in for the Evrato SDK's co.evrato.sdk.launcherkit.extensions.MapExtensions (part of the
// Evrato SDK, not in this tree): reads the project options a web page may name in a request payload
// ("host", "projectId"); null when it names none, so that the core's own options apply.
package co.evrato.sdk.launcherkit.extensions

import co.evrato.sdk.common.models.Options

object MapExtensions {
    private const val HOST = "host"
    private const val PROJECT_ID = "projectId"

    fun toOptions(map: Map<String, Any>): Options? {
        val host = map[HOST] as? String
        val projectId = map[PROJECT_ID] as? String
        if (host.isNullOrBlank() || projectId.isNullOrBlank()) return null
        return Options(host, projectId)
    }
}
