/*
 * Shows the past match-ups passed to update, cut to the first PAST_MATCH_UPS_SIZE entries, each
 * bound by PastMatchViewHolder. The list starts empty, so nothing is shown until update is called,
 * and each update replaces the whole list and redraws every row.
 */
package com.ixlalia.match.stats

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.PastMatchUpRowBinding
import com.ixlalia.model.stats.PastMatchUp

/** The last match-ups of the two clubs as given (newest first), at most [PastMatchUpsView.PAST_MATCH_UPS_SIZE]. */
class PastMatchUpsAdapter(context: Context) : RecyclerView.Adapter<PastMatchViewHolder>() {

    /**
     * Created once from the construction context and reused for every row.
     */
    private val inflater = LayoutInflater.from(context)
    private var matchUps: List<PastMatchUp> = emptyList()

    fun update(pastMatchUps: List<PastMatchUp>) {
        matchUps = pastMatchUps.take(PastMatchUpsView.PAST_MATCH_UPS_SIZE)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PastMatchViewHolder(PastMatchUpRowBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: PastMatchViewHolder, position: Int) {
        holder.bind(matchUps[position])
    }

    override fun getItemCount() = matchUps.size
}
