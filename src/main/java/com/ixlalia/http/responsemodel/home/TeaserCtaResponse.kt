/*
 * Holds a teaser's call to action, with its text, type, optional title and CtaValueResponse value.
 */
package com.ixlalia.http.responsemodel.home

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(TeaserCtaResponseDeserializer::class)
data class TeaserCtaResponse(
        @SerializedName("text") val text: String,
        @SerializedName("type") val type: String,
        @SerializedName("title") val title: String?,
        @SerializedName("value") val value: CtaValueResponse
) : BaseItemResponse()
