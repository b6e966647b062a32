/*
 * Pairs a role string with the persons listed under it.
 */
package com.ixlalia.http.responsemodel.club

import com.ixlalia.BaseResponseModel

/**
 * Each person also carries its own role field.
 */
data class SquadRoleResponse(
    val role: String,
    val persons: List<SquadPersonResponse>,
) : BaseResponseModel()
