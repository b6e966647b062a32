/*
 * Immutable record pairing a qualification id with its color and title strings.
 */
package com.ixlalia.firebase.responsemodel

import com.ixlalia.BaseResponseModel

data class QualificationResponse(
    val id: String,
    val color: String,
    val title: String
) : BaseResponseModel()
