/*
 * Contract for fetching a project's fields from a host as a nested map, wrapped in a Result.
 */
package co.evrato.sdk.interactkit.data.source

import java.util.HashMap

interface ProjectFieldsSource {
    suspend fun requestProjectFields(
        host: String,
        projectId: String
    ): Result<HashMap<String, HashMap<String, Any?>>>
}
