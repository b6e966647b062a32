/*
 * Models one squad member as listed under a role entry.
 */
package com.ixlalia.http.responsemodel.club

import com.ixlalia.BaseResponseModel

/**
 * shirtNumber and imageUrl are nullable, so a member may have neither.
 */
data class SquadPersonResponse(
    val dflDatalibraryObjectId: String,
    val name: String,
    val shirtNumber: Int?,
    val role: String,
    val nationalityIso2: String,
    val imageUrl: String?,
) : BaseResponseModel()
