/*
 * Wraps a list of club id strings as a single request body.
 */
package com.ixlalia.http.requestmodel.push

data class ClubSubscriptionsRequestBody(
    val clubIds: List<String>
) : HttpBaseRequestModel()
