/*
 * Immutable data class describing a person, nesting exactly one PersonClubResponse and a list of
 * RobotextResponse sections.
 */
package com.ixlalia.http.responsemodel.person

import com.ixlalia.BaseResponseModel

/**
 * Dates are kept as plain strings, and only imageUrl, height, shirtNumber, robotextGenerationDate
 * and goalClipPlaylistUrl accept null.
 */
data class PersonResponse(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val height: Int?,
    val age: Int,
    val shirtNumber: Int?,
    val birthDate: String,
    val nationality: String,
    val nationalityIso2: String,
    val role: String,
    val robotext: List<RobotextResponse>,
    val robotextGenerationDate: String?,
    val club: PersonClubResponse,
    val goalClipPlaylistUrl: String?
) : BaseResponseModel()
