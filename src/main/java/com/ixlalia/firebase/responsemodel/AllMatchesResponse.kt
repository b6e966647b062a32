/*
 * Internal response model wrapping an ArrayList of MatchResponse entries as allMatches, extending
 * BaseResponseModel.
 */
package com.ixlalia.firebase.responsemodel

import com.ixlalia.BaseResponseModel
import com.ixlalia.firebase.responsemodel.match.MatchResponse

import java.util.ArrayList

internal data class AllMatchesResponse(
    val allMatches: ArrayList<MatchResponse>
) : BaseResponseModel()
