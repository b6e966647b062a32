/*
 * Turns each BannerCell in a cell list into a stadium image row: the delegates manager picks this
 * delegate via isForViewType, then builds a BannerViewHolder in onCreateViewHolder and hands it
 * the cell in onBindViewHolder.
 */
package com.ixlalia.club.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.Cell
import com.ixlalia.club.profile.ClubProfileCell.BannerCell
import com.ixlalia.databinding.ClubProfileStadiumImgRowBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class BannerDelegate(context: Context) : AdapterDelegate<List<@JvmSuppressWildcards Cell>>() {

    private val inflater = LayoutInflater.from(context)

    override fun isForViewType(items: List<Cell>, position: Int): Boolean = items[position] is BannerCell

    override fun onBindViewHolder(
        items: List<Cell>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>
    ) {
        // Both casts rely on the manager routing here only positions where isForViewType matched;
        // payloads are ignored, so every bind sets the image again.
        val cell: BannerCell = items[position] as BannerCell
        (holder as BannerViewHolder).bind(cell)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ClubProfileStadiumImgRowBinding.inflate(
            inflater,
            parent,
            false
        )
        return BannerViewHolder(binding)
    }
}
