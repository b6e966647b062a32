/*
 * Shows lineup cells in a RecyclerView by handing every view-type, creation and binding call to a
 * delegates manager. For each position, the manager picks a title, person or spacer delegate based
 * on the cell there. The adapter holds the current list and passes it whole to the manager on each
 * call.
 */
package com.ixlalia.match.lineup

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.Cell
import com.ixlalia.viewcomponents.adapterdelegates.SpacerDelegate
import com.ixlalia.viewcomponents.adapterdelegates.SpacerTarget
import com.ixlalia.viewcomponents.adapterdelegates.TitleDelegate
import com.ixlalia.viewcomponents.adapterdelegates.TitleTarget
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

class LineupAdapter(
    private val context: Context,
    private val listenerLineup: LineupPersonClickListener,
    var lineupCells: List<LineupCell>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegatesManager: AdapterDelegatesManager<List<Cell>> =
        AdapterDelegatesManager()

    /**
     * Delegates get view types in the order they are added here, so reordering them changes the
     * type numbers.
     */
    init {
        delegatesManager.addDelegate(TitleDelegate(context, TitleTarget.MATCH_LINEUP))
        delegatesManager.addDelegate(
            PersonDelegate(
                context,
                listenerLineup,
                null,
                PersonTarget.MATCH_LINEUP,
            )
        )
        delegatesManager.addDelegate(SpacerDelegate(context, SpacerTarget.MATCH_LINEUP))
    }

    override fun getItemCount() = lineupCells.size

    override fun getItemViewType(position: Int) = delegatesManager.getItemViewType(lineupCells, position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(lineupCells, position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    /**
     * Replaces the list and redraws every row, since no per-item change is reported.
     */
    fun updateLineup(lineup: List<LineupCell>) {
        lineupCells = lineup
        notifyDataSetChanged()
    }
}
