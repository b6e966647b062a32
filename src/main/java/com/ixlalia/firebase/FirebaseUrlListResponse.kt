/*
 * Gson model holding database URL strings read from the JSON key "urls".
 */
package com.ixlalia.firebase

import com.google.gson.annotations.SerializedName

data class FirebaseUrlListResponse(
    @SerializedName("urls") val firebaseDatabaseUrls: List<String>
)
