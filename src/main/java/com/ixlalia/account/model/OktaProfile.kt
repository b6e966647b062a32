/*
 * Sealed family of profile payloads, so one request field can hold either the teams-only shape or
 * the full profile shape.
 */
package com.ixlalia.account.model

import com.google.gson.annotations.SerializedName

sealed class OktaProfile {

    /**
     * Serializes to just the teams key, leaving every other profile field out of the JSON.
     */
    data class FavoriteClubBody(
        @SerializedName("DFL_favoriteTeams") val favoriteClubId: List<String>,
    ) : OktaProfile()

    data class ProfileBody(
        @SerializedName("lastName") val lastName: String,
        @SerializedName("DFL_favoriteTeams") val favoriteClubId: List<String>,
        @SerializedName("login") val login: String,
        @SerializedName("firstName") val firstName: String,
        @SerializedName("email") val email: String,
    ) : OktaProfile()
}
