/*
 * View state pairing a load state with the last loaded match.
 */
package com.ixlalia.match

import com.ixlalia.State
import com.ixlalia.ViewState
import com.ixlalia.model.match.Match

data class MatchViewState(
    override val state: State,
    val match: Match?
) : ViewState
