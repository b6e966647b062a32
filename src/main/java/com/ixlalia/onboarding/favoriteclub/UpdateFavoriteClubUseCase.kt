/*
 * Sets or clears the user's favorite club and keeps the stored favorite-and-followed club
 * collections in step. When a sync is requested, the new favorite is first sent to the Okta
 * profile, and local state changes only after that call reports success. The string overload looks
 * up the club and passes it to the Club overload, so both paths end in updateLocalFavorites.
 */
package com.ixlalia.onboarding.favoriteclub

import com.ixlalia.DFLApplication
import com.ixlalia.Resource
import com.ixlalia.Result
import com.ixlalia.account.model.OktaProfile
import com.ixlalia.account.model.OktaProfileRequestBody
import com.ixlalia.model.club.Club
import com.ixlalia.persistence.Persistence
import com.ixlalia.repository.Repository

class UpdateFavoriteClubUseCase(
    private val persistence: Persistence,
    private val repository: Repository
) {
    /**
     * A failed club lookup returns false without calling Okta or touching persistence.
     */
    suspend fun execute(clubId: String, oktaSync: Boolean): Boolean =
        when (val clubResult = repository.getClubById(DFLApplication.instance.detectedLanguage, clubId)) {
            is Result.Success -> execute(clubResult.data, oktaSync)
            is Result.Error -> false
        }

    suspend fun execute(club: Club?, oktaSync: Boolean): Boolean {
        if (!oktaSync) {
            updateLocalFavorites(club)
            return true
        }

        // A null club sends an empty list, which asks Okta to clear the favorite.
        val clubIds = club?.dflDatalibraryClubId?.let { listOf(it) } ?: emptyList()
        val body = OktaProfileRequestBody(OktaProfile.FavoriteClubBody(favoriteClubId = clubIds))
        val updateOktaFavoriteClubResult = repository.updateOktaProfile(body)

        // A null result or any status other than SUCCESS returns false and leaves local state
        // unchanged.
        return if (updateOktaFavoriteClubResult?.status == Resource.Status.SUCCESS) {
            updateLocalFavorites(club)
            true
        } else false
    }

    private suspend fun updateLocalFavorites(club: Club?) {
        val newDflIds = persistence.favAndFollowedClubsDFLIds.toMutableSet()
        val newTlc = persistence.favAndFollowedClubsThreeLetterCodes.toMutableSet()
        val newLogoUrls = persistence.favAndFollowedClubLogoUrls.toMutableMap()

        val oldFavoriteClubDFLId = persistence.favoriteClubDFLId
        newDflIds.remove(oldFavoriteClubDFLId)
        // The old club's three-letter code is removed only when its lookup succeeds; otherwise it
        // stays in the set.
        if (oldFavoriteClubDFLId.isNotEmpty()) {
            val oldFavoriteClub = repository.getClubById(DFLApplication.instance.detectedLanguage, oldFavoriteClubDFLId)
            if (oldFavoriteClub is Result.Success) newTlc.remove(oldFavoriteClub.data.threeLetterCode)
        }
        newLogoUrls.remove(oldFavoriteClubDFLId)

        // With a null club, the favorite stays cleared after this call.
        persistence.removeFavoriteClub()

        club?.let {
            persistence.favoriteClubDFLId = it.dflDatalibraryClubId
            newDflIds.add(it.dflDatalibraryClubId)
            newTlc.add(it.threeLetterCode)
            newLogoUrls[it.dflDatalibraryClubId] = it.logoUrl
        }

        persistence.favAndFollowedClubsDFLIds = newDflIds.toList()
        persistence.favAndFollowedClubsThreeLetterCodes = newTlc.toList()
        persistence.favAndFollowedClubLogoUrls = newLogoUrls
    }
}
