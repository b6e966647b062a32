package co.evrato.sdk.launcherkit.model

internal data class ShareContent(
    val url: String,
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
)
