/*
 * Shows a horizontally scrolling table of rows inside a home list cell and, when a favourite club
 * is set, scrolls that club's row into view and centres it. bind creates the adapter and spacing
 * decoration once per holder, installs a new horizontal layout manager, asks for the scroll, and
 * then gives the rows and favourite club to the adapter. The centring runs in a posted callback so
 * it happens after the list has laid out the target row.
 */
package com.ixlalia.home.table

import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.ViewHomeTableBinding
import com.ixlalia.home.HomeItemCell
import com.ixlalia.home.HomeItemClickListener
import com.ixlalia.ui.R

class TableCarouselViewHolder(
    private val binding: ViewHomeTableBinding,
    private val homeItemClickListener: HomeItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    private var adapter: TableCarouselAdapter? = null

    /**
     * LinearSnapHelper measures how far the row at position sits from its snap point, and the list
     * scrolls by that offset; this returns early if the row has no view yet, because the helper
     * needs one.
     */
    private fun snapToPosition(recyclerView: RecyclerView, position: Int) {
        val snapView = recyclerView.layoutManager?.findViewByPosition(position)
        if (snapView == null) {
            Log.e(TAG, "Error on bind: unable to find view at position")
            return
        }

        val snapHelper = LinearSnapHelper()
        val snapDistance = snapHelper.calculateDistanceToFinalSnap(recyclerView.layoutManager as LinearLayoutManager, snapView)
        if (snapDistance != null && (snapDistance[0] != 0 || snapDistance[1] != 0)) {
            recyclerView.scrollBy(snapDistance[0], snapDistance[1])
        }
    }

    /**
     * Position in tableRows of the first row whose club id equals the favourite club's id, or -1
     * if no row matches.
     */
    private fun indexOfFavoriteClub(tableCarousel: HomeItemCell.TableCarousel): Int =
        tableCarousel.tableRows
            .map { it.club }
            .indexOfFirst { it.dflDatalibraryClubId == tableCarousel.favoriteClub?.dflDatalibraryClubId }

    fun bind(tableCarousel: HomeItemCell.TableCarousel) {
        // The adapter and decoration are created only on the first bind, so repeated binds do not
        // add extra margins.
        if (adapter == null) {
            adapter = TableCarouselAdapter(homeItemClickListener)
            binding.rvHomeTable.addItemDecoration(HorizontalMarginDecoration())
        }
        binding.rvHomeTable.apply {
            layoutManager = LinearLayoutManager(binding.rvHomeTable.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@TableCarouselViewHolder.adapter
        }

        if (tableCarousel.favoriteClub != null) {
            val clubPosition = indexOfFavoriteClub(tableCarousel)
            binding.rvHomeTable.scrollToPosition(clubPosition)
            // findViewByPosition returns null until layout has run, so the snap waits for the
            // posted callback.
            binding.rvHomeTable.post { snapToPosition(binding.rvHomeTable, clubPosition) }
        }

        adapter?.tableCarouselItems = tableCarousel.tableRows
        adapter?.favoriteClub = tableCarousel.favoriteClub
    }

    private inner class HorizontalMarginDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Both sides get the same margin, so neighbouring items are separated by twice that
            // value; for example, 8px on each side gives a 16px gap.
            outRect.right = view.resources.getDimension(R.dimen.table_carousel_item_margin_horizontal).toInt()
            outRect.left = view.resources.getDimension(R.dimen.table_carousel_item_margin_horizontal).toInt()
        }
    }

    companion object {
        private const val TAG = "TableCarouselViewHolder"
    }
}
