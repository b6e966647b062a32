/*
 * Holds a matchday's two identifiers and its number, as a BaseModel.
 */
package com.ixlalia.model.match

import com.ixlalia.model.BaseModel

data class MatchDay(val dflDatalibraryMatchdayId: String,
                    val matchdayId: String,
                    val matchdayNumber: Int) : BaseModel()
