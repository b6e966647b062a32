/*
 * Shows a row of square club logos in a recycled list item. bind clears the container, then adds
 * one image view per URL, each sized from a fixed dp value converted to pixels.
 */
package com.ixlalia.home

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.FavoriteClubsRowSnippetBinding
import com.ixlalia.ui.view.util.setImageUrl
import com.ixlalia.ui.view.util.convertDpToPixel

open class FavoriteClubLogosViewHolder(val binding: FavoriteClubsRowSnippetBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(logoUrls: List<String>) {
        binding.llFavoriteClubsRowContainer.run {
            // Clearing first stops logos from an earlier bind of this recycled holder from piling
            // up.
            removeAllViews()
            logoUrls.forEach {
                val logoSize =
                    context.convertDpToPixel(SQUARE_LOGO_IMAGE_SIZE_DP).toInt()
                val imageViewLayoutParams = LinearLayout.LayoutParams(logoSize, logoSize)
                val imageView = ImageView(binding.root.context)
                imageView.setImageUrl(it)
                addView(imageView, imageViewLayoutParams)
            }
        }
    }

    companion object {
        const val SQUARE_LOGO_IMAGE_SIZE_DP = 40F
    }
}
