/*
 * Holds what a share sheet shows: a required link plus an optional title, description and image.
 */
package co.evrato.sdk.launcherkit.model

data class ShareContent(
    val url: String,
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
)
