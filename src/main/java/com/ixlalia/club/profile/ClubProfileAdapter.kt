/*
 * Backs the club profile list. It keeps the current cells and forwards view type lookup, holder
 * creation and binding to a delegates manager that holds six delegates. The manager asks the
 * delegates in the order they were added and uses the first whose isForViewType matches the
 * position. updateClubProfile replaces the whole list.
 */
package com.ixlalia.club.profile

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.Cell
import com.ixlalia.viewcomponents.adapterdelegates.SpacerDelegate
import com.ixlalia.viewcomponents.adapterdelegates.SpacerTarget
import com.ixlalia.viewcomponents.adapterdelegates.TitleDelegate
import com.ixlalia.viewcomponents.adapterdelegates.TitleTarget
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

class ClubProfileAdapter(
    private val context: Context,
    clubProfileCells: List<ClubProfileCell>,
    private val itemClickListener: ClubProfileItemClickListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var cells: List<ClubProfileCell> = clubProfileCells

    /**
     * The delegates all get the click listener that was passed to the adapter. If no delegate
     * accepts a cell, the manager throws when that cell's view type is requested.
     */
    private val delegatesManager = AdapterDelegatesManager<List<Cell>>().apply {
        addDelegate(TitleDelegate(context, TitleTarget.CLUB_PROFILE))
        addDelegate(BannerDelegate(context))
        addDelegate(GeneralRowAdapterDelegate(context, itemClickListener))
        addDelegate(SocialMediaCellAdapterDelegate(context, itemClickListener))
        addDelegate(ButtonDelegate(context, itemClickListener))
        addDelegate(SpacerDelegate(context, SpacerTarget.CLUB_PROFILE))
    }

    override fun getItemCount(): Int =
        cells.size

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(cells, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(cells, position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    fun updateClubProfile(profile: List<ClubProfileCell>) {
        cells = profile
        // Every row is rebound, because no difference between the old and new lists is computed.
        notifyDataSetChanged()
    }
}
