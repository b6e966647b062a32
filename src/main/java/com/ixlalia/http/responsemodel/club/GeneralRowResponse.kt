/*
 * Item type for one row, with a type, a key, an optional link and a non-null list of string
 * values.
 */
package com.ixlalia.http.responsemodel.club

import com.ixlalia.http.responsemodel.LinkResponse
import com.ixlalia.http.responsemodel.home.BaseItemResponse

data class GeneralRowResponse(
    val type: String,
    val key: String,
    val link: LinkResponse?,
    val value: List<String>
) : BaseItemResponse()
