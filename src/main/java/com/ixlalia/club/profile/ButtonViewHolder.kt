/*
 * Shows a forwarding button row labeled from the bound row's key, and reports clicks on the bound
 * ButtonCell to the shared listener.
 */
package com.ixlalia.club.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.club.profile.ClubProfileCell.ButtonCell
import com.ixlalia.databinding.ForwardingButtonBinding
import com.ixlalia.ui.view.util.resolveTextViaResourceName

class ButtonViewHolder(
    private val binding: ForwardingButtonBinding,
    private val itemClickListener: ClubProfileItemClickListener,
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    // No-op until a cell is bound.
    private var clickAction: () -> Unit = {}

    init {
        with(itemView) {
            // The listener is set once per holder, and bind only swaps clickAction, so a recycled
            // holder reports its newest cell. Plain this inside with would be itemView.
            setOnClickListener(this@ButtonViewHolder)
        }
    }

    fun bind(buttonCell: ButtonCell) {
        binding.forwardingButtonText.resolveTextViaResourceName(buttonCell.generalRow.key)
        clickAction = { itemClickListener.onButtonItemClick(buttonCell) }
    }

    override fun onClick(v: View) {
        clickAction()
    }
}
