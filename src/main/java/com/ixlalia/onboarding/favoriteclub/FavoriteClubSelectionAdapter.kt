/*
 * Shows a list of club cells in a RecyclerView. Selected clubs are drawn with their own gradient
 * and others with the themed card background. Taps are passed to the listener as adapter
 * positions, and the listener decides what to select. unselectClub clears one cell's flag by club
 * equality and redraws only that row. The selected flags live in the cell objects that the caller
 * shares with the adapter.
 */
package com.ixlalia.onboarding.favoriteclub

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.FavoriteClubSelectionItemBinding
import com.ixlalia.model.club.Club
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.ui.view.util.setImageUrl
import com.ixlalia.ui.view.util.convertDpToPixel

/**
 * clubCells is read directly on each bind, so flags changed elsewhere show on the next bind.
 * onClick reads itemListener on every tap, so replacing it takes effect at once.
 */
class FavoriteClubSelectionAdapter(val clubCells: List<FavoriteClubCell>, var itemListener: ClubItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ClubItemClickListener {
        fun onClubItemClick(position: Int)
    }

    /**
     * club may be null. Such cells still count in getItemCount, but onBindViewHolder skips bind,
     * so the row's views keep whatever they showed before.
     */
    data class FavoriteClubCell(val club: Club?, var selected: Boolean = false)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The cast holds because onCreateViewHolder only creates ItemViewHolder.
         */
        clubCells[position].club?.let {
            (holder as ItemViewHolder).bind(it, clubCells[position].selected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FavoriteClubSelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount() = clubCells.size

    inner class ItemViewHolder(val binding: FavoriteClubSelectionItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(club: Club, selected: Boolean) {
            binding.ivClubLogo.setImageUrl(club.logoUrl)
            if (selected) {
                // Top-to-bottom gradient from the start color to the end color. Color.parseColor
                // throws IllegalArgumentException if either string cannot be parsed.
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor(club.gradientStartColor),
                        Color.parseColor(club.gradientEndColor)
                    )
                )
                binding.root.context.apply {
                    // Clubs whose start color matches the outline-determining color get an outline stroke
                    if (Color.parseColor(club.gradientStartColor) == theme.attrToColor(R.attr.outlineDeterminingColor)) {
                        // The width is 2dp converted to pixels and then truncated by toInt.
                        gradientDrawable.setStroke(convertDpToPixel(2f).toInt(), theme.attrToColor(R.attr.clubColorOutline))
                    }
                }
                binding.root.isSelected = true
                binding.root.background = gradientDrawable
            } else {
                binding.root.isSelected = false
                // Setting a plain color also replaces any gradient left from an earlier bind of
                // this recycled holder.
                binding.root.setBackgroundColor(binding.root.context.theme.attrToColor(R.attr.backgroundColorCardHard))
            }
            binding.ivClubLogo.setImageUrl(club.logoUrl)
        }

        override fun onClick(v: View?) {
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no longer
            // bound, for example during a removal animation. The listener receives that value
            // unchecked.
            itemListener.onClubItemClick(bindingAdapterPosition)
        }
    }

    /**
     * Returns the index of the first cell whose club equals the given club under Club.equals, or
     * -1 when there is none, in which case nothing is changed or notified. If the club is in cell
     * 3, cell 3 is cleared, row 3 is redrawn and 3 is returned.
     */
    fun unselectClub(club: Club): Int {
        val selectedItemIndex = clubCells.indexOfFirst { it.club == club }
        if (selectedItemIndex >= 0) {
            clubCells[selectedItemIndex].selected = false
            notifyItemChanged(selectedItemIndex)
        }
        return selectedItemIndex
    }
}
