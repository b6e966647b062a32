/*
 * Models a keyed section of a club response whose rows are typed by the base class
 * BaseItemResponse.
 */
package com.ixlalia.http.responsemodel.club

import com.ixlalia.BaseResponseModel
import com.ixlalia.http.responsemodel.home.BaseItemResponse
import com.google.gson.annotations.JsonAdapter

/**
 * Gson builds this type through SectionResponseDeserializer instead of its default reflective
 * mapping.
 */
@JsonAdapter(SectionResponseDeserializer::class)
data class SectionResponse(
    val key: String,
    val rows: List<BaseItemResponse>,
) : BaseResponseModel()
