/*
 * Models one home teaser, combining background images, optional content images and a required
 * TeaserCtaResponse call to action.
 */
package com.ixlalia.http.responsemodel.home

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "loginRequired" maps to isLoginRequired, and only contentImages, title and subtitle
 * may be null.
 */
data class TeaserItemResponse(
        @SerializedName("id") val id: String,
        @SerializedName("loginRequired") val isLoginRequired: Boolean,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("backgroundImages") val backgroundImages: TeaserImagesResponse,
        @SerializedName("contentImages") val contentImages: TeaserImagesResponse?,
        @SerializedName("cta") val cta: TeaserCtaResponse
) : BaseItemResponse()
