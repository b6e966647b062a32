/*
 * Holds an access token's claims as Gson reads them from JSON. Each property is bound to its claim
 * key by @SerializedName, so Kotlin names such as isRegistrationComplete, favoriteTeamIds or
 * isCdpOptOut can differ from the DFL_ keys on the wire.
 */
package com.ixlalia.account.model

import com.google.gson.annotations.SerializedName

data class OktaAccessToken(
    @SerializedName("cid") val cid: String,
    @SerializedName("uid") val uid: String,
    @SerializedName("sub") val sub: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("DFL_registrationComplete") val isRegistrationComplete: Boolean,
    @SerializedName("DFL_isVerified") val isVerified: Boolean,
    @SerializedName("DFL_favoriteTeams") val favoriteTeamIds: List<String>,
    @SerializedName("login") val login: String,
    @SerializedName("email") val email: String,
    @SerializedName("exp") val expiration: Long,
    @SerializedName("auth_time") val authTime: Long,
    @SerializedName("DFL_crossProductProfileBuildingOptout") val isCdpOptOut: Boolean
)
