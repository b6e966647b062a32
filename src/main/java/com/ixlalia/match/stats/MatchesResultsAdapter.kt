package com.ixlalia.match.stats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.ItemFormMatchResultBinding
import com.ixlalia.model.stats.MatchResult

/** A club's recent results in short (W, D, L), oldest first. */
class MatchesResultsAdapter(
    private val results: List<MatchResult?>
) : RecyclerView.Adapter<MatchesResultsAdapter.ResultViewHolder>() {

    class ResultViewHolder(val binding: ItemFormMatchResultBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ResultViewHolder(
        ItemFormMatchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        holder.binding.tvResult.text = results[position].toShortText()
    }

    override fun getItemCount() = results.size
}

/** First letter of the result (W, D, L); a dash when the match has none yet. */
internal fun MatchResult?.toShortText(): String = this?.name?.take(1) ?: "-"
