// Stand-in for the feedback-form SDK's LorroviaHttpResponse (com.lorrovia.sdk.ubform, public API not in
// the tree and not served): the answer the app's LorroviaHttpClient reports.
package com.lorrovia.sdk.ubform.net.http

interface LorroviaHttpResponse {
    val statusCode: Int?
    val body: String?
    val error: String?
    val headers: Map<String, String>?
}
