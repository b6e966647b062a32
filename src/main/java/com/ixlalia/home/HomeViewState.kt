package com.ixlalia.home

import com.ixlalia.State
import com.ixlalia.ViewState
import com.ixlalia.viewcomponents.ItemCell

/** What the home feed (or a club's home tab) shows: the load [state], the feed cells and whether a pull to refresh runs. */
data class HomeViewState(
    override val state: State,
    val items: List<ItemCell> = emptyList(),
    val refresh: Boolean = false
) : ViewState {
    val homeItemCells: List<ItemCell> get() = items
    val isRefreshing: Boolean get() = refresh
}
