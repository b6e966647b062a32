// Stand-in for the feedback-form SDK's LorroviaHttpListener (com.lorrovia.sdk.ubform, public API not in
// the tree and not served): receives the outcome of a LorroviaHttpRequest.
package com.lorrovia.sdk.ubform.net.http

interface LorroviaHttpListener {
    fun onSuccess(response: LorroviaHttpResponse)

    fun onFailure(response: LorroviaHttpResponse)
}
