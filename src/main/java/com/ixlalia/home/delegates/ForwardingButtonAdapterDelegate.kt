/*
 * Binds forwarding-button cells. The label is built from a string resource with an optional format
 * argument. A click reports the cell's snippet type to the listener, which decides where to go.
 */
package com.ixlalia.home.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.ItemForwardingButtonBinding
import com.ixlalia.home.ForwardButtonClickListener
import com.ixlalia.home.HomeItemCell
import com.ixlalia.viewcomponents.ItemCell
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/** The button below a snippet that opens its full list (all fixtures, the table, all goals, ...). */
class ForwardingButtonAdapterDelegate(
    private val listener: ForwardButtonClickListener
) : AdapterDelegate<List<ItemCell>>() {

    override fun isForViewType(items: List<ItemCell>, position: Int): Boolean =
        items[position] is HomeItemCell.ForwardingButton

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ForwardingButtonViewHolder(
            ItemForwardingButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(
        items: List<ItemCell>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ForwardingButtonViewHolder).bind(items[position] as HomeItemCell.ForwardingButton, listener)
    }

    class ForwardingButtonViewHolder(
        private val binding: ItemForwardingButtonBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(cell: HomeItemCell.ForwardingButton, listener: ForwardButtonClickListener) {
            val context = binding.root.context
            // With a labelAddition the resource is used as a format string, so a label of "All %s"
            // with the addition "goals" gives "All goals"; without one the plain resource is
            // shown.
            binding.buttonLabel.text = cell.labelAddition
                ?.let { context.getString(cell.label, it) }
                ?: context.getString(cell.label)
            // Set again on each bind, so a recycled holder reports the current cell's snippet
            // type, not that of the cell it showed before.
            binding.forwardingButton.setOnClickListener { listener.onForwardButtonClick(cell.snippetType) }
        }
    }
}
