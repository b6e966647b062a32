/*
 * Builds and binds person rows in a RecyclerView for either a match lineup or a club squad, fixed
 * once by personTarget. The adapter first asks isForViewType which cells this delegate owns. It
 * then calls onCreateViewHolder to inflate the row binding for that target and attach its
 * listener. Finally onBindViewHolder casts the cell and holder to the same target's types and
 * binds them.
 */
package com.ixlalia.match.lineup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.Cell
import com.ixlalia.club.squad.SquadCell
import com.ixlalia.club.squad.SquadPersonClickListener
import com.ixlalia.club.squad.SquadPersonViewHolder
import com.ixlalia.databinding.LineupPersonRowBinding
import com.ixlalia.databinding.SquadPersonRowBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Only the listener for personTarget is needed; the other may be null, because each is checked
 * only when a holder for its own target is created.
 */
class PersonDelegate(
    context: Context,
    private val listenerLineup: LineupPersonClickListener?,
    private val listenerSquad: SquadPersonClickListener?,
    private val personTarget: PersonTarget,
) : AdapterDelegate<List<Cell>>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Matches only the cell class of the chosen target, so cells of the other target are left for
     * other delegates.
     */
    override fun isForViewType(items: List<Cell>, position: Int): Boolean = when (personTarget) {
        PersonTarget.MATCH_LINEUP -> items[position] is LineupCell.PersonCell
        PersonTarget.CLUB_SQUAD -> items[position] is SquadCell.PersonCell
    }

    override fun onBindViewHolder(
        items: List<Cell>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        when (personTarget) {
            PersonTarget.MATCH_LINEUP -> {
                // These casts hold only because the adapter binds here just the items this
                // delegate accepted in isForViewType, using holders this delegate built for the
                // same target.
                val cell = items[position] as LineupCell.PersonCell
                (holder as LineupPersonViewHolder).bind(cell)
            }
            PersonTarget.CLUB_SQUAD -> {
                val cell = items[position] as SquadCell.PersonCell
                (holder as SquadPersonViewHolder).bind(cell)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        when (personTarget) {
            // requireNotNull throws IllegalArgumentException if this target's listener was passed
            // as null, at the first row creation rather than at construction.
            PersonTarget.MATCH_LINEUP -> LineupPersonViewHolder(
                LineupPersonRowBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), requireNotNull(listenerLineup)
            )
            PersonTarget.CLUB_SQUAD -> SquadPersonViewHolder(
                SquadPersonRowBinding.inflate(layoutInflater, parent, false),
                requireNotNull(listenerSquad)
            )
        }
}
