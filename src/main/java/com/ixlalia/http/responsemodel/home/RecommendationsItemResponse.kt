/*
 * Wraps a list of feed items; Gson hands parsing to the named deserializer rather than mapping
 * fields itself.
 */
package com.ixlalia.http.responsemodel.home

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(RecommendationsItemResponseDeserializer::class)
data class RecommendationsItemResponse(val recommendations: List<BaseItemResponse>): BaseItemResponse()
