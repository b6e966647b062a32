/*
 * Shows a list of club cells in a RecyclerView, each drawn with the same item layout either as a
 * followed-club row with a check mark or as a favorite-club row with a star. Each cell's enum
 * ordinal becomes its view type, and onCreateViewHolder maps that back to an ItemViewHolder
 * holding the type. Selection lives in each cell's mutable isSelected flag. Taps report only the
 * adapter position through itemListener, so the handler must change the cell and notify the
 * adapter before the row redraws.
 */
package com.ixlalia.onboarding.followedclubs

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.UnknownCellTypeException
import com.ixlalia.databinding.ClubSelectionItemBinding
import com.ixlalia.model.club.Club
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.ui.view.util.setImageUrl
import com.ixlalia.ui.view.util.convertDpToPixel

class ClubSelectionAdapter(
    val clubCells: List<ClubCell>,
    var itemListener: ClubItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ClubItemClickListener {
        fun onClubItemClick(position: Int)
    }

    /**
     * The view type is the enum ordinal, so onCreateViewHolder must compare against ordinals too;
     * the two sides stay consistent even if the entries are reordered.
     */
    override fun getItemViewType(position: Int): Int = clubCells[position].viewType.ordinal

    override fun getItemCount(): Int = clubCells.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ClubSelectionItemBinding.inflate(layoutInflater, parent, false)

        // Both branches inflate the same binding and differ only in the type stored in the holder;
        // any other int throws.
        return when (viewType) {
            ClubSelectionViewType.FOLLOWED_CLUB.ordinal ->
                ItemViewHolder(binding, ClubSelectionViewType.FOLLOWED_CLUB)

            ClubSelectionViewType.FAVORITE_CLUB.ordinal ->
                ItemViewHolder(binding, ClubSelectionViewType.FAVORITE_CLUB)

            else -> throw UnknownCellTypeException("Unknown cell type received in $this")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A cell whose club is null is not bound at all, so a recycled holder keeps showing
        // whatever it showed before.
        clubCells[position].club?.let { club ->
            (holder as ItemViewHolder).bind(club, clubCells[position].isSelected)
        }
    }

    data class ClubCell(
        val viewType: ClubSelectionViewType,
        val club: Club?,
        var isSelected: Boolean = false
    )

    enum class ClubSelectionViewType {
        FOLLOWED_CLUB,
        FAVORITE_CLUB
    }

    /**
     * Declared inner so onClick can reach the adapter's itemListener; because that property is a
     * var, replacing it also affects holders that already exist.
     */
    inner class ItemViewHolder(
        val binding: ClubSelectionItemBinding,
        val viewType: ClubSelectionViewType
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(club: Club, selected: Boolean) {
            binding.ivClubLogo.setImageUrl(club.logoUrl)
            binding.tvClubSelectionName.text = club.nameShort
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. This
            // text colour tints whichever icon is shown.
            val textColor = Color.parseColor(club.textColor)

            // The unused icon is hidden explicitly because a recycled holder may still have it
            // visible from its last binding.
            when (viewType) {
                ClubSelectionViewType.FOLLOWED_CLUB -> {
                    binding.ivSelectionCheck.isVisible = selected
                    binding.ivSelectionCheck.setColorFilter(textColor)
                    binding.ivSelectionStar.isVisible = false
                }
                ClubSelectionViewType.FAVORITE_CLUB -> {
                    binding.ivSelectionCheck.isVisible = false
                    binding.ivSelectionStar.isVisible = selected
                    binding.ivSelectionStar.setColorFilter(textColor)
                }
            }

            if (selected) {
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor(club.gradientStartColor),
                        Color.parseColor(club.gradientEndColor)
                    )
                )
                // The stroke is added only when the gradient's start colour equals the theme
                // colour exactly as an int, alpha included; a near match gets no outline.
                binding.root.context.let { context ->
                    val backgroundColor = Color.parseColor(club.gradientStartColor)
                    val outlineDeterminingColor = context.theme.attrToColor(R.attr.outlineDeterminingColor)
                    if (backgroundColor == outlineDeterminingColor) {
                        val backgroundStrokeWidth = context.convertDpToPixel(2f).toInt()
                        gradientDrawable.setStroke(
                            backgroundStrokeWidth,
                            context.theme.attrToColor(R.attr.clubColorOutline)
                        )
                    }
                }
                binding.root.isSelected = true
                binding.root.background = gradientDrawable
                binding.tvClubSelectionName.setTextColor(Color.parseColor(club.textColor))
            } else {
                // The unselected branch resets the selected state, text colour and background,
                // replacing any gradient left over from a previous selected binding.
                binding.root.isSelected = false
                binding.tvClubSelectionName.setTextColor(binding.root.context.theme.attrToColor(R.attr.textColorBodySoft))
                binding.root.setBackgroundColor(binding.root.context.theme.attrToColor(R.attr.backgroundColorCardHard))
            }

            binding.ivClubLogo.setImageUrl(club.logoUrl)
            binding.tvClubSelectionName.text = club.nameShort
        }

        override fun onClick(v: View?) {
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no longer
            // bound to an item, and it is passed on unchanged.
            itemListener.onClubItemClick(bindingAdapterPosition)
        }
    }
}
