/*
 * Screen state that pairs the shared State with the club cells to display.
 */
package com.ixlalia.onboarding.followedclubs

import com.ixlalia.State
import com.ixlalia.ViewState

data class FollowedClubsSelectionViewState(
  override val state: State,
  val clubCells: List<ClubSelectionAdapter.ClubCell>
) : ViewState
