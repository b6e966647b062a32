/*
 * Holds a qualification's id, title and color, with the color kept as a string.
 */
package com.ixlalia.model

data class Qualification(
    val id: String,
    val color: String,
    val title: String
) : BaseModel()
