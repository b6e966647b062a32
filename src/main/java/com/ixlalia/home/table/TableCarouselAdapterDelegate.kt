/*
 * Plugs the league-table carousel into the home screen's delegate-based list. It claims positions
 * that hold a HomeItemCell.TableCarousel and creates a TableCarouselViewHolder from the inflated
 * binding and the shared click listener. On bind, it hands the cell to that holder.
 */
package com.ixlalia.home.table

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixlalia.databinding.ViewHomeTableBinding
import com.ixlalia.home.HomeItemCell
import com.ixlalia.home.HomeItemClickListener
import com.ixlalia.viewcomponents.ItemCell
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TableCarouselAdapterDelegate(
    private val homeItemClickListener: HomeItemClickListener
) : AdapterDelegate<List<ItemCell>>() {

    override fun isForViewType(items: List<ItemCell>, position: Int): Boolean =
        items[position] is HomeItemCell.TableCarousel

    /**
     * Payloads are ignored, so every update rebinds the whole cell. Both casts rely on
     * isForViewType having matched this position.
     */
    override fun onBindViewHolder(
        items: List<ItemCell>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as TableCarouselViewHolder).bind(
            items[position] as HomeItemCell.TableCarousel
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TableCarouselViewHolder(
            ViewHomeTableBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            homeItemClickListener
        )
}
