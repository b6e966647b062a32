/*
 * Binds a fixed list of PreMatchDayResult into fixture rows, one per match, with the club given by
 * clubId highlighted. Each row shows the kick-off date, both teams' three-letter codes and logos,
 * the score and the one-letter result from toShortText, and a tap passes the match day and match
 * ids to the listener. The listener is held weakly, so the adapter does not keep it alive, and
 * once it has been collected taps do nothing.
 */
package com.ixlalia.match.stats

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.DFLApplication
import com.ixlalia.databinding.ItemFormMatchFixtureBinding
import com.ixlalia.model.stats.PreMatchDayResult
import com.ixlalia.ui.view.util.setImageUrl
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date

/** A club's recent matches in full (date, clubs, score, result); a tap opens the match. */
class MatchesDetailedResultsAdapter(
    private val clubId: String,
    private val matches: List<PreMatchDayResult>,
    private val listener: WeakReference<TeamFormMatchListener>
) : RecyclerView.Adapter<MatchesDetailedResultsAdapter.FixtureViewHolder>() {

    class FixtureViewHolder(val binding: ItemFormMatchFixtureBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FixtureViewHolder(
        ItemFormMatchFixtureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: FixtureViewHolder, position: Int) {
        val match = matches[position]
        with(holder.binding) {
            // The kick-off is parsed as an ISO-8601 instant and formatted as two-digit day, month
            // and year in the device's time zone; a missing or unparsable value leaves the date
            // blank instead of throwing.
            tvDate.text = match.plannedKickOff
                ?.let { runCatching { Date.from(Instant.parse(it)) }.getOrNull() }
                ?.let { SimpleDateFormat("dd.MM.yy", DFLApplication.locale).format(it) }
                .orEmpty()
            tvHomeClub.text = match.homeTeam?.threeLetterCode.orEmpty()
            tvAwayClub.text = match.awayTeam?.threeLetterCode.orEmpty()
            // Both sides set their typeface every time, bold or normal, because recycled rows
            // would otherwise keep the bold face of an earlier match.
            tvHomeClub.setTypeface(null, if (match.homeTeam?.clubId == clubId) Typeface.BOLD else Typeface.NORMAL)
            tvAwayClub.setTypeface(null, if (match.awayTeam?.clubId == clubId) Typeface.BOLD else Typeface.NORMAL)
            // A missing score, or a missing side of it, shows a dash.
            tvHomeScore.text = match.score?.home?.toString() ?: "-"
            tvAwayScore.text = match.score?.away?.toString() ?: "-"
            ivHomeClubLogo.setImageUrl(match.homeTeam?.logoUrl)
            ivAwayClubLogo.setImageUrl(match.awayTeam?.logoUrl)
            tvResult.text = match.result.toShortText()
            // The weak reference is resolved on each tap, not at bind time.
            llFixture.setOnClickListener { listener.get()?.onClick(match.matchDayId, match.matchId) }
        }
    }

    override fun getItemCount() = matches.size
}
