/*
 * Claims the spacer cell of one screen in a delegate-driven list of Cell items and inflates a
 * fixed row for it. The target given at construction decides which cell class matches. Binding
 * does nothing, so the row shows only its layout and never reads the cell.
 */
package com.ixlalia.viewcomponents.adapterdelegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.Cell
import com.ixlalia.club.profile.ClubProfileCell
import com.ixlalia.club.squad.SquadCell
import com.ixlalia.databinding.TinySpacerRowBinding
import com.ixlalia.match.lineup.LineupCell
import com.ixlalia.viewcomponents.viewholders.SpacerViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SpacerDelegate(
    private val context: Context,
    val target: SpacerTarget
) : AdapterDelegate<List<Cell>>() {
    override fun isForViewType(items: List<Cell>, position: Int): Boolean {
        // The when covers every SpacerTarget constant, so adding one forces a new branch here.
        // Each branch accepts only that screen's SpacerCell type; for example, a
        // ClubProfileCell.SpacerCell is rejected when the target is MATCH_LINEUP.
        return when (target) {
            SpacerTarget.CLUB_PROFILE -> items[position] is ClubProfileCell.SpacerCell
            SpacerTarget.MATCH_LINEUP -> items[position] is LineupCell.SpacerCell
            SpacerTarget.CLUB_SQUAD -> items[position] is SquadCell.SpacerCell
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = TinySpacerRowBinding.inflate(LayoutInflater.from(context), parent, false)
        return SpacerViewHolder(binding)
    }

    /**
     * Left empty because the row takes no data from the cell.
     */
    override fun onBindViewHolder(
        items: List<Cell>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // nothing
    }
}
