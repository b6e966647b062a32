/*
 * Public response model for a competition, where both id and name may be null.
 */
package com.ixlalia.firebase.responsemodel

import com.ixlalia.BaseResponseModel

data class CompetitionResponse(
    val id: String?,
    val name: String?
) : BaseResponseModel()
