/*
 * Lets an AdapterDelegatesManager show social media rows in a list of Cell. The manager calls
 * isForViewType to route positions here, onCreateViewHolder to inflate a row with the shared click
 * listener, and onBindViewHolder to fill it.
 */
package com.ixlalia.club.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.Cell
import com.ixlalia.databinding.ClubProfileSocialMediaRowBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SocialMediaCellAdapterDelegate(
    private val context: Context,
    private val itemClickListener: ClubProfileItemClickListener
) : AdapterDelegate<List<Cell>>() {
    /**
     * Claims only positions holding a SocialMediaCell, which is how the manager picks this
     * delegate.
     */
    override fun isForViewType(items: List<Cell>, position: Int): Boolean =
        items[position] is ClubProfileCell.SocialMediaCell

    override fun onBindViewHolder(
        items: List<Cell>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Both casts depend on the manager only calling this for positions isForViewType accepted
        // and for holders this delegate created.
        val socialMediaCell = items[position] as ClubProfileCell.SocialMediaCell
        (holder as SocialMediaCellViewHolder).bind(socialMediaCell)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the view itself.
        val binding = ClubProfileSocialMediaRowBinding.inflate(LayoutInflater.from(context), parent, false)
        return SocialMediaCellViewHolder(binding, itemClickListener)
    }
}
