/*
 * Callback for a tapped broadcaster item, with an optional planned kickoff date.
 */
package com.ixlalia.match

import com.ixlalia.model.Broadcaster
import java.util.Date

interface BroadcasterItemClickListener {
    /**
     * Because index follows a defaulted parameter, callers that omit the date must pass index by
     * name.
     */
    fun onBroadcasterItemClick(broadcaster: Broadcaster, plannedKickOffInfoDate: Date? = null, index: Int)
}
