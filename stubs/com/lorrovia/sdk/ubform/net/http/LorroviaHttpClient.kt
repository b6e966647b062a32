// Stand-in for the feedback-form SDK's LorroviaHttpClient (com.lorrovia.sdk.ubform, public API not in
// the tree and not served): the HTTP client an app hands to Lorrovia.initialize. The forms of this
// stand-in are built locally, so it sends no requests through it.
package com.lorrovia.sdk.ubform.net.http

interface LorroviaHttpClient {
    fun execute(request: LorroviaHttpRequest, listener: LorroviaHttpListener)
}
