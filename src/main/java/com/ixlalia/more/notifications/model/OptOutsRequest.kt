package com.ixlalia.more.notifications.model

import com.google.gson.annotations.SerializedName

/**
 * Request body carrying the list of opt-outs.
 */
data class OptOutsRequest(
    @SerializedName("optOuts") val optOuts: List<String>
)
