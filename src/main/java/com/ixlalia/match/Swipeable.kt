/*
 * Contract a row's view holder fulfils so SwipeCallback can swipe and toggle it.
 */
package com.ixlalia.match

import androidx.recyclerview.widget.RecyclerView

interface Swipeable {
    var isSwipeable: Boolean
    var isActivated: Boolean
    fun onSwipe(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder)
}
