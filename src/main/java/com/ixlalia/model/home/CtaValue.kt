/*
 * Sealed, so a when over CtaValue covers both variants; each variant requires only eventId or url.
 */
package com.ixlalia.model.home

sealed class CtaValue : BaseItem() {
    data class EvratoCtaValue(
        val staticHost: String?,
        val projectId: String?,
        val eventId: String
    ) : CtaValue()

    data class WebViewCtaValue(
        val title: String?,
        val url: String
    ) : CtaValue()
}
