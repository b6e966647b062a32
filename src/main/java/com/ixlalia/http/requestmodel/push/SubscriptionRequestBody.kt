/*
 * Holds a single boolean flag as a request body on the shared empty base.
 */
package com.ixlalia.http.requestmodel.push

data class SubscriptionRequestBody(
    val requestPush: Boolean
) : HttpBaseRequestModel()
