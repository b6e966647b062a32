/*
 * Closed set of call-to-action payloads mapped by Gson: a web view variant that needs a url, and
 * an event variant that needs an eventId.
 */
package com.ixlalia.http.responsemodel.home

import com.google.gson.annotations.SerializedName

sealed class CtaValueResponse: BaseItemResponse() {
    data class WebViewCtaResponse(
        @SerializedName("title") val title: String?,
        @SerializedName("url") val url: String
    ): CtaValueResponse()
    /**
     * Only eventId is declared non-null here; staticHost and projectId may be absent.
     */
    data class EvratoCtaResponse(
        @SerializedName("staticHost") val staticHost: String?,
        @SerializedName("projectId") val projectId: String?,
        @SerializedName("eventId") val eventId: String
    ): CtaValueResponse()
}
