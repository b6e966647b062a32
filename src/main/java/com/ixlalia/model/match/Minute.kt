package com.ixlalia.model.match

import com.ixlalia.model.BaseModel

/**
 * Minute is object to manage [minute] & [injuryTime]
 * @return [Minute] -> [minuteOfPlay]
 */
data class Minute(val minute: Int, val injuryTime: Int?) : BaseModel() {

    /**
     * minuteOfPlay to get minute of Play
     * @return [String]
     */
    fun minuteOfPlay(): String {
        // Null and zero injury time both print the bare minute: 45 with 2 gives "45' + 2'", 45
        // with 0 gives "45'".
        return if (injuryTime != null && injuryTime != 0)
            "$minute' + $injuryTime'" else "$minute'"
    }
}
