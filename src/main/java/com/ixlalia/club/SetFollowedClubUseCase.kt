/*
 * Adds a club to the stored follow lists or removes it, then updates tracking and push
 * subscriptions to match. It copies the stored ids, three-letter codes and logo map, changes all
 * three together so they stay in step, and writes each back. The push subscription receives the
 * full new id list, not just this club.
 */
package com.ixlalia.club

import com.ixlalia.DFLTrackingManager
import com.ixlalia.model.club.Club
import com.ixlalia.persistence.Persistence
import com.ixlalia.push.PushManager

class SetFollowedClubUseCase(
    private val persistence: Persistence,
    private val pushManager: PushManager,
    private val trackingManager: DFLTrackingManager
) {

    fun execute(isFollowed: Boolean, club: Club) {
        // Sets drop duplicates, so following twice keeps one entry, and unfollowing an absent club
        // leaves the lists unchanged.
        val favoriteClubDflIds = persistence.favAndFollowedClubsDFLIds.toMutableSet()
        val favoriteClubThreeLetterCodes = persistence.favAndFollowedClubsThreeLetterCodes.toMutableSet()
        val clubLogoUrls = persistence.favAndFollowedClubLogoUrls.toMutableMap()

        if (isFollowed) {
            favoriteClubDflIds.add(club.dflDatalibraryClubId)
            favoriteClubThreeLetterCodes.add(club.threeLetterCode)
            clubLogoUrls[club.dflDatalibraryClubId] = club.logoUrl
        } else {
            favoriteClubDflIds.remove(club.dflDatalibraryClubId)
            favoriteClubThreeLetterCodes.remove(club.threeLetterCode)
            clubLogoUrls.remove(club.dflDatalibraryClubId)
        }

        persistence.favAndFollowedClubsDFLIds = favoriteClubDflIds.toList()
        persistence.favAndFollowedClubsThreeLetterCodes = favoriteClubThreeLetterCodes.toList()
        persistence.favAndFollowedClubLogoUrls = clubLogoUrls
        trackingManager.setUserFollowedAdditionalClubs()

        trackingManager.trackClubSubscription(
            isFollowed,
            club,
            "ClubPage"
        )
        pushManager.subscribeToClubMatches(favoriteClubDflIds.toList())
    }
}
