/*
 * Top-level home payload; Gson fills the items array with TypedItemResponse entries and leaves it
 * null when the array is absent.
 */
package com.ixlalia.http.responsemodel.home

import com.ixlalia.BaseResponseModel
import com.google.gson.annotations.SerializedName

data class HomeResponse(
    @SerializedName("items") val items: ArrayList<TypedItemResponse>?
) : BaseResponseModel()
