/*
 * Shows the top three pass-efficiency players of each team as three center-split bar rows, with
 * home on the left and away on the right. Bar lengths are scaled by the best value across both
 * teams. updateChart sorts and pads each side, then either hides the whole chart with an animated
 * transition when both lists are null or fills every row. A title click reports the fixed ranking
 * to onRankingTitleClick, and setDye passes the colors on to each row.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.ixlalia.databinding.PassEfficiencyRankingChartBinding
import com.ixlalia.firebase.Ranking
import com.ixlalia.match.stats.Dye
import com.ixlalia.model.stats.PassEfficiencyPlayerRanking
import com.ixlalia.ui.R
import com.ixlalia.ui.view.MatchFactsAdvertisement
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.util.toSignedString

/**
 * Chart representing Pass Efficiency mathc stats.
 * It uses [CenterSplitBarChart] to display data needed.
 */
class PassEfficiencyRankingChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Dyeable {

    private val binding =
        PassEfficiencyRankingChartBinding.inflate(LayoutInflater.from(context), this)

    val cvAwsMatchFactsBanner: MatchFactsAdvertisement = binding.cvAwsMatchFactsBanner

    /**
     * This decelerating transition runs only when the chart is hidden; showing it again has no
     * animation.
     */
    private val transition =
        AutoTransition().apply {
            interpolator = DecelerateInterpolator()
        }

    val ranking = Ranking.MATCH_PASS_EFFICIENCY

    /**
     * Assigned in init in the order of rows 01 to 03, matching indices 0 to 2 of the padded
     * top-three lists.
     */
    private val splitBarCharts: List<CenterSplitBarChart>

    var onRankingTitleClick: ((Ranking) -> Unit)? = null

    init {
        orientation = VERTICAL
        setBackgroundColor(context.theme.attrToColor(R.attr.backgroundColorCardHard))

        cvAwsMatchFactsBanner.isVisible = ranking.isAwsMatchFact
        binding.llChartTitle.setOnClickListener(::onRankingTitleClicked)
        splitBarCharts =
            listOf(
                binding.cvSplitBarChart01,
                binding.cvSplitBarChart02,
                binding.cvSplitBarChart03
            )
    }

    /**
     * Sorts by value, highest first, and keeps at most three. Shorter lists are padded with
     * default-constructed rankings, so indices 0 to 2 always exist; an empty list yields three
     * padding entries.
     */
    private fun extractFirstThreeRankings(rankings: List<PassEfficiencyPlayerRanking>): MutableList<PassEfficiencyPlayerRanking> {
        return rankings.sortedByDescending { it.value }
            .take(3).toMutableList().apply {
                // fill with empty data to keep 3 elements always
                while (size < 3) {
                    add(PassEfficiencyPlayerRanking())
                }
            }
    }

    override fun setDye(dye: Dye) {
        binding.cvSplitBarChart01.setDye(dye)
        binding.cvSplitBarChart02.setDye(dye)
        binding.cvSplitBarChart03.setDye(dye)
    }

    fun setupInfoButton(onInfoButtonClick: () -> Unit) {
        binding.ivInfoButton.setOnClickListener { onInfoButtonClick() }
    }

    private fun onRankingTitleClicked(view: View) {
        onRankingTitleClick?.invoke(ranking)
    }

    /**
     * Returns an empty string when a row has no name or a value of zero, so such rows show no
     * value text.
     */
    private fun formatSignedValue(playerName: String, value: Float): String {
        return if (playerName.isEmpty() || value == 0f) "" else {
            value.toSignedString(1, 1)
        }
    }

    fun updateChart(
        homePersonStat: List<PassEfficiencyPlayerRanking>?,
        awayPersonStat: List<PassEfficiencyPlayerRanking>?
    ) {

        val homeList = extractFirstThreeRankings(homePersonStat ?: listOf())
        val awayList = extractFirstThreeRankings(awayPersonStat ?: listOf())

        // Null lists are dropped here, so the scale comes only from the players passed in, never
        // from padding entries.
        val allPlayers = listOfNotNull(homePersonStat, awayPersonStat).flatten()

        if (homePersonStat == null && awayPersonStat == null) {
            TransitionManager.beginDelayedTransition(this@PassEfficiencyRankingChart, transition)
            binding.root.isGone = true
        } else {
            binding.root.isVisible = true
            // Falls back to 1 when both given lists are empty. Example: home values 8 and 5 with
            // an away value of 10 give a scale of 10, so the home leader's bar gets 0.8.
            val maxByValue = allPlayers.maxOfOrNull { it.value } ?: 1f

            splitBarCharts.forEachIndexed { index, chart ->
                val homePlayer = homeList[index]
                val awayPlayer = awayList[index]
                chart.apply {
                    updateLeftChart(
                        homePlayer.playerName,
                        formatSignedValue(homePlayer.playerName, homePlayer.value),
                        homePlayer.value / maxByValue
                    )
                    updateRightChart(
                        awayPlayer.playerName,
                        formatSignedValue(awayPlayer.playerName, awayPlayer.value),
                        awayPlayer.value / maxByValue
                    )
                }
            }
        }
    }
}
