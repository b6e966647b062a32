/*
 * Holds one inflated stadium image row and, on each bind, passes the cell's image URL to the row's
 * image view through setImageUrl.
 */
package com.ixlalia.club.profile

import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.club.profile.ClubProfileCell.BannerCell
import com.ixlalia.databinding.ClubProfileStadiumImgRowBinding
import com.ixlalia.ui.view.util.setImageUrl

class BannerViewHolder(val binding: ClubProfileStadiumImgRowBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(imageCell: BannerCell) {
        binding.stadiumImage.setImageUrl(imageCell.imageUrl)
    }
}
