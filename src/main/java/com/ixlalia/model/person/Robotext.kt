/*
 * Pairs an optional heading with an ordered list of paragraph strings.
 */
package com.ixlalia.model.person

import com.ixlalia.model.BaseModel

data class Robotext(
    val heading: String?,
    val paragraphs: List<String>
) : BaseModel()
