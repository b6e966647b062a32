/*
 * Renders one person row of the squad list and forwards taps to the listener. The click handler is
 * installed once in init, while bind swaps the pending action, so a tap reports the person last
 * bound to this recycled holder. Before the first bind, a tap does nothing.
 */
package com.ixlalia.club.squad

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.SquadPersonRowBinding
import com.ixlalia.model.club.PersonRole
import com.ixlalia.model.club.SquadPerson
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.setNationalFlag
import com.ixlalia.ui.view.util.setPlayerImageUrl

class SquadPersonViewHolder(
    private val binding: SquadPersonRowBinding,
    private val listener: SquadPersonClickListener,
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    private var pendingClick: () -> Unit = ::emptyClick

    init {
        itemView.setOnClickListener(this)
    }

    fun bind(personCell: SquadCell.PersonCell) {
        // set data to view
        val squadPerson = personCell.squadPerson

        binding.squadPersonImage.setPlayerImageUrl(imageUrl = squadPerson.imageUrl)

        // Head coaches show a localized role label instead of a number; others show their shirt
        // number, so 10 shows "10", and a null number shows empty text.
        binding.squadPersonDescription.text = if (squadPerson.personRole == PersonRole.HEADCOACH) {
            itemView.context.getString(R.string.clubSquad_role_headcoach)
        } else {
            squadPerson.shirtNumber?.toString() ?: ""
        }

        binding.squadFirstName.text = squadPerson.firstName
        binding.squadLastName.text = squadPerson.lastName

        binding.nationalFlag.setNationalFlag(squadPerson.nationalityIso2)

        // Replaced on every bind, so a reused holder never reports the previous row's person.
        pendingClick = { notifyPersonClick(squadPerson) }
    }

    private fun notifyPersonClick(squadPerson: SquadPerson) {
        listener.onSquadPersonClick(squadPerson)
    }

    override fun onClick(view: View?) {
        pendingClick()
    }

    private companion object {
        fun emptyClick() {
        }
    }
}
