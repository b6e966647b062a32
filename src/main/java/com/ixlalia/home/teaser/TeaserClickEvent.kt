/*
 * Lists the events a teaser click can produce; Initial is the value before any click, and the
 * other two carry the data that click needs.
 */
package com.ixlalia.home.teaser

import com.ixlalia.model.home.CtaType

sealed class TeaserClickEvent {
    data object Initial : TeaserClickEvent()
    data class WebViewTeaserClickEvent(
        val id: String,
        val url: String,
        val isLoginRequired: Boolean,
        val ctaType: CtaType
    ) : TeaserClickEvent()
    data class EvratoTeaserClickEvent(val eventId: String) : TeaserClickEvent()
}
