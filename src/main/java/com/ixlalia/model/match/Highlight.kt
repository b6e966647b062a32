package com.ixlalia.model.match

import com.ixlalia.model.BaseModel

/**
 * Highlight Object to manage highlight collection for a match.
 * @return [Highlight] -> [Video]
 */
data class Highlight(val video: Video?) : BaseModel()
