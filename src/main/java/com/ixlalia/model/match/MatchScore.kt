package com.ixlalia.model.match

import com.ixlalia.model.BaseModel

/**
 * MatchScore Object to Manage [home] & [away] match Scores
 * @return [MatchScore] -> [Score]
 */
data class MatchScore(val home: Score?,
                      val away: Score?) : BaseModel()
