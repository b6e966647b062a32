/*
 * Handles the general-cell rows of the profile list. It claims positions that hold a GeneralCell,
 * inflates their row layout, and gives the shared click listener to each holder it creates so a
 * tapped row can report its cell.
 */
package com.ixlalia.club.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.Cell
import com.ixlalia.databinding.ClubProfileGeneralRowBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class GeneralRowAdapterDelegate(
    context: Context,
    private val itemClickListener: ClubProfileItemClickListener
) : AdapterDelegate<List<Cell>>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun isForViewType(items: List<Cell>, position: Int): Boolean =
        items[position] is ClubProfileCell.GeneralCell

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        GeneralRowViewHolder(
            binding = ClubProfileGeneralRowBinding.inflate(layoutInflater, parent, false),
            itemClickListener = itemClickListener
        )

    override fun onBindViewHolder(
        items: List<Cell>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // These casts rely on the delegate adapter calling this method only for positions that
        // isForViewType accepted and for holders that this delegate created.
        val generalCell = items[position] as ClubProfileCell.GeneralCell
        with(holder as GeneralRowViewHolder) {
            bind(generalCell = generalCell)
        }
    }
}
