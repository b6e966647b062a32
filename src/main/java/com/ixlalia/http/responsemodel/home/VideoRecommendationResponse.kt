/*
 * Groups a recommendation's id, a playlist of plain strings, two links and tracking parameters.
 */
package com.ixlalia.http.responsemodel.home

/**
 * Data-class equality compares all five properties, including the nested tracking object.
 */
data class VideoRecommendationResponse(
    val recommendationId: String,
    val playlist: List<String>,
    val watchlistUrl: String,
    val manifestUrl: String,
    val trackingParameters: RecommendationTrackingParametersResponse
) : BaseItemResponse()
