/*
 * Bundles device and app details into one request body; only userCiamId may be null.
 */
package com.ixlalia.http.requestmodel.push

data class RegistrationRequestBody(
    val deviceToken: String,
    val devicePlatform: String,
    val userCiamId: String?,
    val appVersion: String,
    val language: String,
) : HttpBaseRequestModel()
