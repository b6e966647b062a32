package com.ixlalia.match

import com.ixlalia.model.Broadcaster
import com.ixlalia.model.match.Match

/**
 * Taps on a match row (MatchViewHolder): the row itself, its broadcasters, its ticket link, and a
 * subscription swipe while notifications are off.
 */
interface MatchItemClickListener {
    fun onMatchItemClick(match: Match)

    fun onBroadcastersClick(match: Match, broadcasters: List<Broadcaster>)

    fun onTicketItemClick(ticketLink: String)

    fun onEnableNotifactionsFailed()
}
