/*
 * Screen state for favorite club selection: the shared load state plus the club cells to show.
 */
package com.ixlalia.onboarding.favoriteclub

import com.ixlalia.State
import com.ixlalia.ViewState

data class FavoriteClubSelectionViewState(
    override val state: State,
    val clubCells: List<FavoriteClubSelectionAdapter.FavoriteClubCell>
) : ViewState
