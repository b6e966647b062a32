/*
 * Holds one text section: an optional heading above a non-null list of paragraph strings.
 */
package com.ixlalia.http.responsemodel.person

import com.ixlalia.BaseResponseModel

data class RobotextResponse(
    val heading: String?,
    val paragraphs: List<String>
) : BaseResponseModel()
