/*
 * Carries the load state, the loaded club or null, and its follow status.
 */
package com.ixlalia.club

import com.ixlalia.State
import com.ixlalia.ViewState
import com.ixlalia.model.club.Club

data class ClubPageViewState(
    override val state: State,
    val club: Club?,
    val isFollowed: Boolean
) : ViewState
