/*
 * Matches one screen's title cell in a Cell list, inflates the row layout for that screen and
 * hands the cell to a TitleViewHolder for display. The titleTarget passed at construction drives
 * both the type matching and the layout choice. The inflater is built once from the given context
 * and reused for every view holder.
 */
package com.ixlalia.viewcomponents.adapterdelegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ixlalia.Cell
import com.ixlalia.club.profile.ClubProfileCell
import com.ixlalia.club.squad.SquadCell
import com.ixlalia.databinding.ClubOverlineRowBinding
import com.ixlalia.databinding.LineupTitleRowBinding
import com.ixlalia.match.lineup.LineupCell
import com.ixlalia.viewcomponents.viewholders.TitleViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TitleDelegate(
    context: Context,
    private val titleTarget: TitleTarget
) : AdapterDelegate<List<Cell>>() {
    private val inflater = LayoutInflater.from(context)

    override fun isForViewType(items: List<Cell>, position: Int): Boolean {
        return when (titleTarget) {
            TitleTarget.CLUB_PROFILE -> items[position] is ClubProfileCell.TitleCell
            TitleTarget.CLUB_SQUAD -> items[position] is SquadCell.TitleCell
            TitleTarget.MATCH_LINEUP -> items[position] is LineupCell.TitleCell
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Club profile and squad share the overline row, while match lineup gets its own title
        // row. Both are typed as ViewBinding so one TitleViewHolder accepts either.
        val binding: ViewBinding = when (titleTarget) {
            TitleTarget.CLUB_PROFILE, TitleTarget.CLUB_SQUAD -> ClubOverlineRowBinding.inflate(
                inflater, parent, false
            )
            TitleTarget.MATCH_LINEUP -> LineupTitleRowBinding.inflate(inflater, parent, false)
        }

        return TitleViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<Cell>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast assumes the holder came from this delegate's onCreateViewHolder. The cell is
        // passed on without narrowing, so TitleViewHolder must handle each target's TitleCell.
        val cell = items[position]
        (holder as TitleViewHolder).bind(cell)
    }
}
