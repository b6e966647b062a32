/*
 * Shows one player ranking as two columns, home on the left and away on the right, in the
 * ColumnBarChartBinding layout. The ranking is fixed at inflation from a styleable attribute and
 * decides the title and whether the match-facts banner shows. updateChart fills both columns and
 * scales the larger value to full height. setDye colours them. The click listeners set in init
 * read callbacks and player ids that are stored later, so taps before updateChart or before the
 * setters do nothing.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.ixlalia.R
import com.ixlalia.databinding.ColumnBarChartBinding
import com.ixlalia.firebase.Ranking
import com.ixlalia.match.stats.Dye
import com.ixlalia.model.stats.matchPlayerRakings.PersonStat
import com.ixlalia.ui.view.MatchFactsAdvertisement
import com.ixlalia.ui.view.util.applyColor
import com.ixlalia.ui.view.util.setPlayerImageUrl
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Match player ranking: the best home player (left column) against the best away player (right
 * column) for the ranking chosen by the `playerRankingChartTarget` attribute.
 */
class PlayerRankingChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Dyeable {

    /**
     * Inflating with this view as the parent attaches the layout directly to the chart.
     */
    private val binding = ColumnBarChartBinding.inflate(LayoutInflater.from(context), this)

    val cvAwsMatchFactsBanner: MatchFactsAdvertisement = binding.cvAwsMatchFactsBanner

    /**
     * Assigned once in init and public, so callers can tell which ranking this instance shows.
     */
    val ranking: Ranking

    private var onPlayerClicked: ((String) -> Unit)? = null
    private var onRankingTitleClick: ((Ranking) -> Unit)? = null
    private var leftPlayerId: String? = null
    private var rightPlayerId: String? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.PlayerRankingChart, 0, 0).also {
            // The attribute value indexes TARGETS, and an unset attribute gives 0, the shots
            // ranking.
            ranking = TARGETS[it.getInt(R.styleable.PlayerRankingChart_playerRankingChartTarget, 0)]
            // Recycled right after the single read, as a typed array must be.
            it.recycle()
        }
        binding.tvTitle.setText(ranking.playerTitleRes)
        cvAwsMatchFactsBanner.isVisible = ranking.isAwsMatchFact
        // Hidden until setupInfoButton gives it a handler.
        binding.ivInfoButton.isVisible = false
        // These listeners are attached once and read the callback fields only when tapped, so
        // setters called later still take effect.
        binding.clChartTitle.setOnClickListener { onRankingTitleClick?.invoke(ranking) }
        binding.ivLeftColumnImage.setOnClickListener { leftPlayerId?.let { id -> onPlayerClicked?.invoke(id) } }
        binding.ivRightColumnImage.setOnClickListener { rightPlayerId?.let { id -> onPlayerClicked?.invoke(id) } }
    }

    fun setOnPlayerClicked(onClick: (String) -> Unit) {
        onPlayerClicked = onClick
    }

    fun setOnRankingTitleClick(onClick: (Ranking) -> Unit) {
        onRankingTitleClick = onClick
    }

    fun setupInfoButton(onInfoButtonClick: () -> Unit) {
        binding.ivInfoButton.isVisible = true
        binding.ivInfoButton.setOnClickListener { onInfoButtonClick() }
    }

    override fun setDye(dye: Dye) {
        binding.cvLeftColumn.applyColor(dye.leftColors.backgroundColor)
        binding.tvLeftColumnLabel.setTextColor(Color.parseColor(dye.leftColors.textColor))
        binding.cvRightColumn.applyColor(dye.rightColors.backgroundColor)
        binding.tvRightColumnLabel.setTextColor(Color.parseColor(dye.rightColors.textColor))
    }

    fun updateChart(home: PersonStat?, away: PersonStat?) {
        val homeValue = home?.numericValue() ?: 0f
        val awayValue = away?.numericValue() ?: 0f
        val maxValue = maxOf(homeValue, awayValue)
        // An empty id counts as none, so tapping that player's image does nothing.
        leftPlayerId = home?.dflDatalibraryObjectId?.takeIf { it.isNotEmpty() }
        rightPlayerId = away?.dflDatalibraryObjectId?.takeIf { it.isNotEmpty() }
        with(binding) {
            tvLeftColumnLabel.text = home?.formattedValue().orEmpty()
            tvRightColumnLabel.text = away?.formattedValue().orEmpty()
            // Both columns are scaled against the larger value: home 8 and away 5 give 100 and 63
            // percent (5 / 8 × 100 = 62.5, rounded up).
            cvLeftColumn.percent = percentOf(homeValue, maxValue)
            cvRightColumn.percent = percentOf(awayValue, maxValue)
            cvPlayerNames.setLeftPlayerName(home?.playerName.orEmpty())
            cvPlayerNames.setRightPlayerName(away?.playerName.orEmpty())
            ivLeftColumnImage.setPlayerImageUrl(home?.playerImageUrl)
            ivRightColumnImage.setPlayerImageUrl(away?.playerImageUrl)
        }
    }

    /**
     * A maximum of zero or less, as when both players are missing, gives empty columns instead of
     * dividing by zero.
     */
    private fun percentOf(value: Float, maxValue: Float): Int =
        if (maxValue <= 0f) 0 else (value / maxValue * 100f).roundToInt()

    /**
     * The when is used as a value, so it must cover every PersonStat subtype and a new subtype
     * fails to compile here.
     */
    private fun PersonStat.numericValue(): Float = when (this) {
        is PersonStat.SimplePersonStat -> value.toFloat()
        is PersonStat.DecimalPersonStat -> value
    }

    /**
     * Decimals use the device locale, so 11.46 shows as "11,5" under German and as "11.5" under
     * English.
     */
    private fun PersonStat.formattedValue(): String = when (this) {
        is PersonStat.SimplePersonStat -> value.toString()
        is PersonStat.DecimalPersonStat -> String.format(Locale.getDefault(), "%.1f", value)
    }

    private companion object {
        // playerRankingChartTarget: 0 shots, 1 distance covered, 2 fastest, 3 most pressed, 4 challenges won
        val TARGETS = listOf(
            Ranking.MATCH_SHOTS_AT_GOAL,
            Ranking.MATCH_TOTAL_DISTANCE_COVERED,
            Ranking.MATCH_MAXIMUM_SPEED,
            Ranking.MATCH_MOST_PRESSED,
            Ranking.MATCH_CHALLENGES_WON
        )
    }
}
