/*
 * Response model for a club profile, given as a nullable list of sections.
 */
package com.ixlalia.http.responsemodel.club

import com.ixlalia.BaseResponseModel

data class ClubProfileResponse(val sections: List<SectionResponse>?) : BaseResponseModel()
