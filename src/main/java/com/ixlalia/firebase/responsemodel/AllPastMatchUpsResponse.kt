/*
 * Internal response model wrapping an ArrayList of PastMatchUpResponse, the same element type
 * observePastMatchUps emits.
 */
package com.ixlalia.firebase.responsemodel

import com.ixlalia.BaseResponseModel
import com.ixlalia.firebase.responsemodel.match.PastMatchUpResponse

import java.util.ArrayList

internal data class AllPastMatchUpsResponse(
    val allPastMatchUps: ArrayList<PastMatchUpResponse>
) : BaseResponseModel()
