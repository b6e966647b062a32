package com.ixlalia.http.responsemodel.home

data class RecommendationsItemResponse(val recommendations: List<BaseItemResponse>): BaseItemResponse()
