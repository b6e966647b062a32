package com.ixlalia.more.notifications.model

/**
 * Response body carrying the list of opt-outs.
 */
data class OptOutsResponse(
    val optOuts: List<String>
)
