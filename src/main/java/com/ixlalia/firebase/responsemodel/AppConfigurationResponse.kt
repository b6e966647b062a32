/*
 * Internal response model mapping string keys to ContestResponse entries, plus a lastUpdateTime
 * kept as raw text.
 */
package com.ixlalia.firebase.responsemodel

import com.ixlalia.BaseResponseModel
import com.ixlalia.firebase.responsemodel.match.ContestResponse

internal data class AppConfigurationResponse(
    val contests: Map<String, ContestResponse>,
    val lastUpdateTime: String,
) : BaseResponseModel()
