/*
 * Scroll listener that asks a subclass for more data when a downward scroll comes near the end of
 * a LinearLayoutManager list. Once a load starts, further requests are blocked until the owner
 * calls onLoadingFinished.
 */
package com.ixlalia.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class InfiniteScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    private var isLoading = false

    abstract fun loadMore()

    fun onLoadingFinished() {
        isLoading = false
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Only forward scrolling, where dy > 0, can trigger a load.
        if (dy <= 0) return

        if (isLoading) return

        val visibleItemCount: Int = recyclerView.childCount
        val totalItemCount: Int = layoutManager.itemCount
        val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
        // Fires within five items of the end. Example: 30 items, 10 visible and first visible
        // position 15 give 30 - 10 = 20 <= 20, so loadMore runs.
        if (totalItemCount > visibleItemCount && totalItemCount - visibleItemCount <= firstVisibleItemPosition + 5) {
            loadMore()
            isLoading = true
        }
    }

    companion object
}
