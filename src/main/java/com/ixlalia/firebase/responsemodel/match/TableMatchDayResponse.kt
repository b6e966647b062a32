/*
 * Identifies a matchday by a non-null id and a display name.
 */
package com.ixlalia.firebase.responsemodel.match

import com.ixlalia.BaseResponseModel

data class TableMatchDayResponse(
    val id: String,
    val name: String
) : BaseResponseModel()
