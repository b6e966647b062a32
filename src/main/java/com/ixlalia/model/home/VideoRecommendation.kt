/*
 * Recommendation data holding an id, playlist strings, watchlist and manifest URIs, and tracking
 * parameters.
 */
package com.ixlalia.model.home

import java.net.URI

data class VideoRecommendation(
    val recommendationId: String,
    val playlist: List<String>,
    val watchlistUrl: URI,
    val manifest: URI,
    val trackingParameters: RecommendationTrackingParameters
) : BaseItem()
