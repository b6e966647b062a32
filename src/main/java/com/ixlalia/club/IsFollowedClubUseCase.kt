/*
 * Counts a club as followed when its data library id is among the stored followed ids.
 */
package com.ixlalia.club

import com.ixlalia.model.club.Club
import com.ixlalia.persistence.Persistence

class IsFollowedClubUseCase(private val persistence: Persistence) {

    fun execute(club: Club) = persistence.favAndFollowedClubsDFLIds.contains(club.dflDatalibraryClubId)
}
