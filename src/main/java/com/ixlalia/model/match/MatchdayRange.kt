package com.ixlalia.model.match

import com.ixlalia.model.BaseModel
import java.util.Date

/**
 * MatchdayRange Object to Manage [start]/[end] matchday dates.
 * @return [MatchdayRange]
 */
data class MatchdayRange(val end: Date?,
                         val start: Date?) : BaseModel()
