/*
 * Shows the featured match row. The event image comes straight from the cell, while the club logos
 * and the click target come from a match looked up in the repository by the cell's reference. Each
 * bind starts a coroutine that collects that lookup on the main dispatcher and updates the row on
 * every successful result. That job is cancelled by the next bind and by unbind().
 */
package com.ixlalia.home.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.Result
import com.ixlalia.databinding.SnippetFeaturedMatchRowBinding
import com.ixlalia.home.HomeItemCell
import com.ixlalia.home.HomeItemClickListener
import com.ixlalia.home.Unbindable
import com.ixlalia.model.match.Match
import com.ixlalia.repository.Repository
import com.ixlalia.ui.view.util.setClubLogoUrl
import com.ixlalia.ui.view.util.setImageUrl
import com.ixlalia.viewcomponents.ItemCell
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** The featured match: its event image and the logos of both clubs; a tap opens the match. */
class FeaturedMatchAdapterDelegate(
    private val listener: HomeItemClickListener,
    private val repository: Repository
) : AdapterDelegate<List<ItemCell>>() {

    override fun isForViewType(items: List<ItemCell>, position: Int): Boolean =
        items[position] is HomeItemCell.FeaturedMatch

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FeaturedMatchViewHolder(
            SnippetFeaturedMatchRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener,
            repository
        )

    override fun onBindViewHolder(
        items: List<ItemCell>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as FeaturedMatchViewHolder).bind(items[position] as HomeItemCell.FeaturedMatch)
    }

    class FeaturedMatchViewHolder(
        private val binding: SnippetFeaturedMatchRowBinding,
        private val listener: HomeItemClickListener,
        private val repository: Repository
    ) : RecyclerView.ViewHolder(binding.root), Unbindable {

        private var matchJob: Job? = null

        fun bind(cell: HomeItemCell.FeaturedMatch) {
            binding.featuredMatchEventLogo.setImageUrl(cell.featuredMatch.imageUrl)
            // Clears the click until the match has loaded, so a recycled row can't open the match
            // of the cell it showed before.
            binding.root.setOnClickListener(null)
            // Cancels the previous collection first; otherwise results for the earlier match would
            // keep overwriting the logos of this row.
            matchJob?.cancel()
            // The scope is created for each bind and tied to no lifecycle, so the stored job is
            // what lets the next bind and unbind() stop the collection.
            matchJob = repository.matchByReference(cell.featuredMatch.reference)
                .onEach { result -> if (result is Result.Success) showMatch(result.data) }
                .launchIn(CoroutineScope(Dispatchers.Main))
        }

        /**
         * Runs for each successful emission, so the logos and the click follow later updates of
         * the same match.
         */
        private fun showMatch(match: Match) {
            binding.featuredMatchHomeLogo.setClubLogoUrl(match.teams.home.logoUrl)
            binding.featuredMatchGuestLogo.setClubLogoUrl(match.teams.away.logoUrl)
            binding.root.setOnClickListener { listener.onMatchItemClick(match) }
        }

        /**
         * Stops the collection; the views keep what they showed last.
         */
        override fun unbind() {
            matchJob?.cancel()
            matchJob = null
        }
    }
}
