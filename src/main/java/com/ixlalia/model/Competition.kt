package com.ixlalia.model

/** Holds the information of a competition. */
data class Competition(
    val id: String?,
    val name: String?,
) : BaseModel()
