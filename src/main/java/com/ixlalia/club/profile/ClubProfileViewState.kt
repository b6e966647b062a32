/*
 * Immutable snapshot of the profile screen: the load state plus the cells to show.
 */
package com.ixlalia.club.profile

import com.ixlalia.State
import com.ixlalia.ViewState

data class ClubProfileViewState(
    override val state: State,
    val clubProfileCells: List<ClubProfileCell>
) : ViewState
