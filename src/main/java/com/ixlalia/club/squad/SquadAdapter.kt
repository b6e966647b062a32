/*
 * Shows the club squad as a RecyclerView of title, person and spacer rows. Every adapter callback
 * is delegated to an AdapterDelegatesManager, which asks its registered delegates which one
 * handles each SquadCell. Person clicks reach the SquadPersonClickListener through the person
 * delegate, and updateSquad replaces the list and redraws everything.
 */
package com.ixlalia.club.squad

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.Cell
import com.ixlalia.match.lineup.PersonDelegate
import com.ixlalia.match.lineup.PersonTarget
import com.ixlalia.viewcomponents.adapterdelegates.SpacerDelegate
import com.ixlalia.viewcomponents.adapterdelegates.SpacerTarget
import com.ixlalia.viewcomponents.adapterdelegates.TitleDelegate
import com.ixlalia.viewcomponents.adapterdelegates.TitleTarget
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

class SquadAdapter(
    private val context: Context,
    private val itemListener: SquadPersonClickListener,
    private var squadCells: List<SquadCell>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each delegate decides which cells it renders; the manager assigns view type numbers in
     * registration order.
     */
    private val delegatesManager = AdapterDelegatesManager<List<Cell>>()
        .apply {
            addDelegate(
                TitleDelegate(
                    context,
                    TitleTarget.CLUB_SQUAD
                )
            )
            // Only the squad listener is supplied, since no lineup listener exists on this screen.
            addDelegate(
                PersonDelegate(
                    context = context,
                    listenerLineup = null,
                    listenerSquad = itemListener,
                    personTarget = PersonTarget.CLUB_SQUAD
                )
            )
            addDelegate(
                SpacerDelegate(
                    context = context,
                    target = SpacerTarget.CLUB_SQUAD
                )
            )
        }

    override fun getItemCount(): Int {
        return squadCells.size
    }

    override fun getItemViewType(position: Int): Int {
        // The manager throws if no registered delegate claims the cell at this position.
        return delegatesManager.getItemViewType(squadCells, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // No payloads are passed, so every bind is a full rebind.
        delegatesManager.onBindViewHolder(squadCells, position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = delegatesManager.onCreateViewHolder(parent, viewType)
        return viewHolder
    }

    fun updateSquad(squad: List<SquadCell>) {
        // The reference is replaced, and notifyDataSetChanged redraws all rows without diffing
        // against the old list.
        squadCells = squad
        notifyDataSetChanged()
    }
}
