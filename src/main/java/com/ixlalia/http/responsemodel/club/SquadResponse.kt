/*
 * Models a squad as persons grouped under role entries.
 */
package com.ixlalia.http.responsemodel.club

import com.ixlalia.BaseResponseModel

data class SquadResponse(
    val squadRoles: List<SquadRoleResponse>,
) : BaseResponseModel()
