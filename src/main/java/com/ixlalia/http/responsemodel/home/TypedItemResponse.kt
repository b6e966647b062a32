/*
 * Pairs a type string with the BaseItemResponse it labels.
 */
package com.ixlalia.http.responsemodel.home

import com.ixlalia.BaseResponseModel
import com.google.gson.annotations.JsonAdapter

/**
 * Gson builds this through TypedItemResponseDeserializer, which supplies both fields.
 */
@JsonAdapter(TypedItemResponseDeserializer::class)
data class TypedItemResponse(val type: String,
                             val itemResponseHome: BaseItemResponse
) : BaseResponseModel()
