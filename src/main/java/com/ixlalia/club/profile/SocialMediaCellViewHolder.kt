/*
 * Holds one social media row: bind fills the icon, the translated network name and the handle, and
 * arms clickAction with the bound cell. A click listener set once at construction invokes that
 * action, which passes the cell to ClubProfileItemClickListener.
 */
package com.ixlalia.club.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.ClubProfileSocialMediaRowBinding
import com.ixlalia.ui.view.util.resolveTextViaResourceName

class SocialMediaCellViewHolder(
    private val binding: ClubProfileSocialMediaRowBinding,
    private val itemClickListener: ClubProfileItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays null until the first bind, so earlier clicks are ignored.
     */
    private var clickAction: (() -> Unit)? = null

    init {
        itemView.setOnClickListener { onItemViewClick(this, it) }
    }

    private fun onItemViewClick(holder: SocialMediaCellViewHolder, view: View) {
        // The safe call makes a click before any bind a no-op.
        holder.clickAction?.invoke()
    }

    private fun dispatchSocialMediaItemClick(
        holder: SocialMediaCellViewHolder,
        cell: ClubProfileCell.SocialMediaCell
    ) {
        holder.itemClickListener.onSocialMediaItemClick(cell)
    }

    fun bind(socialMediaCell: ClubProfileCell.SocialMediaCell) {
        val socialMediaRow = socialMediaCell.socialMediaRow
        with(binding) {
            socialMediaImage.setImageResource(socialMediaRow.imageResource)
            socialMediaName.resolveTextViaResourceName(socialMediaRow.key)
            socialMediaHandle.text = socialMediaRow.handle
        }
        // Every bound row becomes clickable; the lambda captures the current cell, so a recycled
        // holder dispatches the latest one.
        clickAction = {
            dispatchSocialMediaItemClick(this, socialMediaCell)
        }
    }
}
