/*
 * Holds one squad member's data, splitting the full name into first and last name and mapping the
 * role text to PersonRole.
 */
package com.ixlalia.model.club

import com.ixlalia.model.BaseModel
import com.ixlalia.util.getFirstName
import com.ixlalia.util.getLastName

data class SquadPerson(
    val dflDatalibraryObjectId:String,
    val name: String,
    val shirtNumber: Int?,
    val role: String,
    val nationalityIso2: String,
    val imageUrl: String?,
) : BaseModel() {

    val firstName get() = name.getFirstName()
    val lastName get() = name.getLastName()

    val personRole
        get() = try {
            // Unmatched role text, including case differences, yields UNKNOWN.
            PersonRole.valueOf(role)
        } catch (e: IllegalArgumentException) {
            PersonRole.UNKNOWN
        }

}
