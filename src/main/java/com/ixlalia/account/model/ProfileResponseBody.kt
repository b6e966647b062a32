/*
 * Holds a user profile read from JSON by Gson, with each property bound to its JSON key through
 * SerializedName.
 */
package com.ixlalia.account.model

import com.google.gson.annotations.SerializedName

/**
 * Keys with the DFL_ prefix map to camel-case properties, and favorite teams arrive as a JSON
 * array of strings.
 */
data class ProfileResponseBody(
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("secondEmail")
    val secondEmail: String,
    @SerializedName("locale")
    val locale: String,
    @SerializedName("DFL_favoriteTeams")
    val dflFavoriteTeams: List<String>,
    @SerializedName("login")
    val login: String,
    @SerializedName("DFL_birthdate")
    val dflBirthdate: String,
    @SerializedName("DFL_gender")
    val dflGender: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("email")
    val email: String
)
