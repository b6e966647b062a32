/*
 * Holds a club profile as a nullable list of display sections.
 */
package com.ixlalia.model.club

import com.ixlalia.model.BaseModel

data class ClubProfile(
    val sections: List<Section>?,
) : BaseModel()
