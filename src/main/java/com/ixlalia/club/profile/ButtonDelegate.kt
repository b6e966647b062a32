/*
 * Turns each ButtonCell in a cell list into a forwarding button row: the delegates manager picks
 * this delegate via isForViewType, builds a ButtonViewHolder that shares the screen's click
 * listener, and binds the cell to it.
 */
package com.ixlalia.club.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.Cell
import com.ixlalia.club.profile.ClubProfileCell.ButtonCell
import com.ixlalia.databinding.ForwardingButtonBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ButtonDelegate(
    private val context: Context,
    private val itemClickListener: ClubProfileItemClickListener,
) :
    AdapterDelegate<List<@JvmSuppressWildcards Cell>>() {

    override fun isForViewType(items: List<Cell>, position: Int): Boolean = items[position] is ButtonCell

    override fun onBindViewHolder(
        items: List<Cell>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>
    ) {
        val cell: ButtonCell = items[position] as ButtonCell
        (holder as ButtonViewHolder).bind(cell)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Not attached to the parent here because RecyclerView adds the row itself.
        val binding = ForwardingButtonBinding.inflate(LayoutInflater.from(context), parent, false)
        return ButtonViewHolder(binding, itemClickListener)
    }
}
