package com.ixlalia.model.match

import com.ixlalia.model.BaseModel

/**
 * MatchList object to manage match collection for one day.
 * @return [MatchList] -> matches [Match]
 */
data class MatchList(val matches: ArrayList<Match>) : BaseModel()
