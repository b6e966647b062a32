/*
 * Carries the token set parsed from an OAuth-style JSON token response.
 */
package com.ixlalia.account.model

import com.google.gson.annotations.SerializedName

/**
 * Snake-case JSON keys map to shorter property names, such as expires_in to expiration.
 */
data class Token(
    @SerializedName("token_type")
    val type: String,
    @SerializedName("expires_in")
    val expiration: Long,
    @SerializedName("id_token")
    val id: String,
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String
)
