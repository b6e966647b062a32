/*
 * Carries three required strings naming a test, its group and its distribution.
 */
package com.ixlalia.http.responsemodel.home

data class RecommendationTrackingParametersResponse(
        val testName: String,
        val testGroup: String,
        val testDistribution: String
) : BaseItemResponse()
