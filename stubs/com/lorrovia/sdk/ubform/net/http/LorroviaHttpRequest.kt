// Stand-in for the feedback-form SDK's LorroviaHttpRequest (com.lorrovia.sdk.ubform, public API not in
// the tree and not served): a request the SDK asks the app's LorroviaHttpClient to run.
package com.lorrovia.sdk.ubform.net.http

data class LorroviaHttpRequest(
    val url: String,
    val method: String = "GET",
    val body: String? = null,
    val headers: Map<String, String>? = null
)
