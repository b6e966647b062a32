/*
 * Renders one club profile row as either a translated title with a text value or a title with two
 * colour swatches, picking the mode from the row's key. bind switches the views between the two
 * modes and stores the click behaviour in clickAction. The holder registers itself as the row's
 * click listener once, and onClick runs whatever bind last stored, so a row whose generalRow has a
 * link forwards its cell to the shared ClubProfileItemClickListener.
 */
package com.ixlalia.club.profile

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.ClubProfileGeneralRowBinding
import com.ixlalia.ui.view.util.resolveTextViaResourceName

/**
 * "general row" is a row which displays a titled value or the club colors.
 * It can only be clicked if it contains a link.
 */
class GeneralRowViewHolder(
    private val binding: ClubProfileGeneralRowBinding,
    private val itemClickListener: ClubProfileItemClickListener
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * Starts as a no-op, so a click before any bind with a link does nothing.
     */
    private var clickAction: () -> Unit = ::doNothing

    init {
        // Registered once at construction, while bind only swaps clickAction, so the listener
        // never has to be reattached when the holder is recycled.
        itemView.setOnClickListener(this)
    }

    /**
     * Forwards the bound cell unchanged to the listener; the holder is passed explicitly and is
     * always this instance.
     */
    private fun dispatchGeneralItemClick(
        holder: GeneralRowViewHolder,
        cell: ClubProfileCell.GeneralCell
    ) {
        holder.itemClickListener.onGeneralItemClick(cell)
    }

    private fun doNothing() = Unit

    fun bind(generalCell: ClubProfileCell.GeneralCell) {
        val generalRow = generalCell.generalRow
        // For example, "club_colors" splits into ["club", "colors"] and takes the colour branch,
        // while "a_b_colors" gives "b" at index 1 and shows text. A key with no underscore yields
        // one part, so every view update below is skipped.
        generalRow.key.split("_")
            .apply {
                if (size >= 2) {
                    // The title is looked up from the whole key, not from its parts.
                    binding.rowTitle.resolveTextViaResourceName(generalRow.key)
                    if (this[1] == "colors") {
                        with(binding) {
                            if (generalRow.value.isNotEmpty()) {
                                // Color.parseColor throws IllegalArgumentException for a string it
                                // cannot parse, so a bad value fails the bind.
                                primaryClubColor.setBackgroundColor(
                                    Color.parseColor(
                                        generalRow.value[0]
                                    )
                                )
                                // A second colour is optional; with one value only the primary
                                // swatch is recoloured.
                                if (generalRow.value.size > 1) {
                                    secondaryClubColor.setBackgroundColor(
                                        Color.parseColor(
                                            generalRow.value[1]
                                        )
                                    )
                                }
                            }
                            // Both swatches are shown even when the value list is empty, in which
                            // case their backgrounds are left as they were.
                            primaryClubColor.visibility = View.VISIBLE
                            secondaryClubColor.visibility = View.VISIBLE
                            rowValue.visibility = View.GONE
                        }
                    } else {
                        with(binding) {
                            if (generalRow.value.isNotEmpty()) {
                                rowValue.text = generalRow.value.first()
                            }
                            primaryClubColor.visibility = View.GONE
                            secondaryClubColor.visibility = View.GONE
                            rowValue.visibility = View.VISIBLE
                        }
                    }
                }
            }

        // A non-null link is the only thing that makes the row clickable and arms clickAction to
        // dispatch this cell.
        if (generalRow.link != null) {
            itemView.isClickable = true
            clickAction = {
                dispatchGeneralItemClick(this, generalCell)
            }
        } else {
            itemView.isClickable = false
        }
    }

    /**
     * Runs the action stored by the latest bind.
     */
    override fun onClick(v: View) {
        clickAction()
    }
}
