/*
 * Home item carrying a nullable position and a nullable addUnitId string.
 */
package com.ixlalia.http.responsemodel.home

data class AdvertItemResponse(
    val position: Int?,
    val addUnitId: String?
) : BaseItemResponse()
