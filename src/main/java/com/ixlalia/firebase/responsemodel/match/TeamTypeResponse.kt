/*
 * Gson maps the JSON strings "home" and "away" onto these two team sides.
 */
package com.ixlalia.firebase.responsemodel.match

import com.google.gson.annotations.SerializedName

enum class TeamTypeResponse {
    @SerializedName("home")
    HOME,

    @SerializedName("away")
    AWAY
}
