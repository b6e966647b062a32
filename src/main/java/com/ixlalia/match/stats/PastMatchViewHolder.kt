/*
 * Fills one past match-up row with club codes, scores, logos, the match date, and the
 * competition's name and logo. The competition id picks both a drawable and the name of a string
 * resource, which is resolved at bind time.
 */
package com.ixlalia.match.stats

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.DFLApplication
import com.ixlalia.databinding.PastMatchUpRowBinding
import com.ixlalia.model.stats.PastMatchUp
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.resolveTextViaResourceName
import com.ixlalia.ui.view.util.setImageUrl
import com.ixlalia.util.getClubName3LC
import java.text.SimpleDateFormat

class PastMatchViewHolder(
        private val binding: PastMatchUpRowBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Two pairs of ids share a logo. Any other id yields 0, so no known logo is chosen.
     */
    @DrawableRes
    private fun getCompetitionLogoRes(competitionId: String) = when (competitionId) {
        "DFL-COM-000001" -> R.drawable.ic_bl1_logo
        "DFL-COM-000002" -> R.drawable.ic_bl2_logo
        "DFL-COM-000003" -> R.drawable.ic_supercup_logo
        "DFL-COM-000004" -> R.drawable.ic_bl1_logo
        "DFL-COM-000005" -> R.drawable.ic_bl2_logo
        else -> 0
    }

    // Name of the string resource holding the competition name
    private fun getCompetitionNameResName(competitionId: String, leg: String) = when (competitionId) {
        "DFL-COM-000001" -> "DFL_COM_000001_${leg}_name"
        "DFL-COM-000002" -> "DFL_COM_000002_${leg}_name"
        "DFL-COM-000003" -> "DFL_COM_000003_name"
        "DFL-COM-000004" -> "DFL_COM_000004_name"
        "DFL-COM-000005" -> "DFL_COM_000005_name"
        else -> ""
    }

    fun bind(matchUp: PastMatchUp) {
        with(binding) {
            tvHomeTeamTlc.text = root.context.getClubName3LC(matchUp.homeTeamId)
            tvAwayTeamTlc.text = root.context.getClubName3LC(matchUp.awayTeamId)

            tvHomeTeamScore.text = matchUp.score.homeValue.toString()
            tvAwayTeamScore.text = matchUp.score.awayValue.toString()

            ivHomeTeamLogo.setImageUrl(matchUp.homeLogoUrl)
            ivAwayTeamLogo.setImageUrl(matchUp.awayLogoUrl)

            // A new formatter is built on each bind, using the app-wide locale, and prints the
            // date as day.month.year, for example 05.03.2021.
            tvDate.text = SimpleDateFormat("dd.MM.yyyy", DFLApplication.locale).format(matchUp.date)

            // The name is looked up by resource name, not by id, because the name is built from
            // the competition and leg.
            tvLag.resolveTextViaResourceName(getCompetitionNameResName(matchUp.competitionId, matchUp.leg))
            ivCompetitionLogo.setImageResource(getCompetitionLogoRes(matchUp.competitionId))
        }
    }
}
