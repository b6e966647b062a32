/*
 * Fills the title row of a RecyclerView for three kinds of title cell: lineup, club profile and
 * squad. The holder takes a plain ViewBinding, and bind casts it to the binding class that matches
 * the cell's type. The caller must therefore build each holder from the layout that fits the cells
 * it will receive.
 */
package com.ixlalia.viewcomponents.viewholders

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ixlalia.Cell
import com.ixlalia.club.profile.ClubProfileCell
import com.ixlalia.club.squad.SquadCell
import com.ixlalia.databinding.ClubOverlineRowBinding
import com.ixlalia.databinding.LineupTitleRowBinding
import com.ixlalia.match.lineup.LineupCell
import com.ixlalia.model.club.Role
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.resolveTextViaResourceName

class TitleViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * A cell that matches none of the branches leaves the row unchanged. A holder built from the
     * wrong binding throws ClassCastException at the cast.
     */
    fun bind(titleCell: Cell) {
        when (titleCell) {
            is LineupCell.TitleCell -> {
                (binding as LineupTitleRowBinding).lineupTitleRow.setText(titleCell.title)
            }
            is ClubProfileCell.TitleCell -> {
                (binding as ClubOverlineRowBinding).tvClubOverline.resolveTextViaResourceName(
                    titleCell.title
                )
            }
            is SquadCell.TitleCell -> {
                (binding as ClubOverlineRowBinding).tvClubOverline.text =
                    when (titleCell.title) {
                        // This when supplies the text, so it must cover every Role with no else
                        // branch; a new Role constant needs a headline string and a branch here
                        // before the code compiles.
                        Role.GOALKEEPER -> itemView.context.getString(R.string.clubSquad_goalkeepers_headline)
                        Role.DEFENSE -> itemView.context.getString(R.string.clubSquad_defenders_headline)
                        Role.MIDFIELD -> itemView.context.getString(R.string.clubSquad_midfielders_headline)
                        Role.ATTACK -> itemView.context.getString(R.string.clubSquad_forwards_headline)
                        Role.COACH -> itemView.context.getString(R.string.clubSquad_coaches_headline)
                        Role.UNKNOWN -> itemView.context.getString(R.string.clubSquad_unknown_headline)
                    }
            }
        }
    }
}
