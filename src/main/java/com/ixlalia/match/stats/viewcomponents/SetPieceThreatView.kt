/*
 * Builds a pre-match panel comparing corner and free-kick threat between two teams. updateChart
 * starts an animated transition on the panel first. It then, for each stat, writes a sentence
 * naming the stronger team and passes both values to that stat's bar chart. The sentence depends
 * on the gap between the values: above BIG_ADVANTAGE, within SLIGHT_ADVANTAGE, or even. setDye
 * only forwards the colours to the two bar charts, and the info button stays in its layout state
 * until setupInfoButton makes it visible.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.ixlalia.databinding.SetPieceThreatViewBinding
import com.ixlalia.firebase.Ranking
import com.ixlalia.match.stats.Dye
import com.ixlalia.model.stats.SimpleValueStat
import com.ixlalia.ui.R
import com.ixlalia.ui.view.MatchFactsAdvertisement
import com.ixlalia.ui.view.util.attrToColor
import kotlin.math.abs

@StabilityInferred(parameters = 0)
class SetPieceThreatView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
),
    Dyeable {

    /**
     * Property initialisers and init blocks run in declaration order, so the binding exists before
     * the init block and before cvAwsMatchFactsBanner reads it.
     */
    private val binding = SetPieceThreatViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * One transition object is kept and reused on every updateChart call.
     */
    private val autoTransition = AutoTransition().apply {
        interpolator = DecelerateInterpolator()
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var ranking: Ranking

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setBackgroundColor(context.theme.attrToColor(R.attr.backgroundColorCardHard))
    }

    /**
     * Exposes the banner view from the binding so callers can work with it without the whole
     * binding.
     */
    val cvAwsMatchFactsBanner: MatchFactsAdvertisement = binding.cvAwsMatchFactsBanner

    /**
     * The click action runs from inside the listener lambda, so it must be crossinline to be
     * passed from this inline function.
     */
    private inline fun View.runClickAction(crossinline onClick: () -> Unit) {
        setOnClickListener {
            onClick.invoke()
        }
    }

    private fun updateCornersDescription(
        homeTeamName: String,
        awayTeamName: String,
        cornersHomeValue: Int,
        cornersAwayValue: Int
    ) {
        // The absolute gap decides the sentence. Example: 30 against 12 gives 18, which is above
        // 15, so the big-advantage text names the home team.
        val result = abs(cornersHomeValue - cornersAwayValue)
        binding.tvCornersDescription.text = when {
            result > BIG_ADVANTAGE ->
                context.getString(
                    R.string.matchcenter_preStats_cornerThreat_descriptionBigAdvantage,
                    if (cornersHomeValue > cornersAwayValue) homeTeamName else awayTeamName
                )
            // Reached only for gaps of 5 to 15 inclusive. A gap of 15 is slight, not big. In both
            // named branches the gap is at least 5, so the values differ and the comparison always
            // finds a true leader.
            result in SLIGHT_ADVANTAGE ->
                context.getString(
                    R.string.matchcenter_preStats_cornerThreat_descriptionSlightAdvantage,
                    if (cornersHomeValue > cornersAwayValue) homeTeamName else awayTeamName
                )
            else -> context.getString(R.string.matchcenter_preStats_cornerThreat_descriptionEven)
        }
    }

    private fun updateFreeKicksDescription(
        homeTeamName: String,
        awayTeamName: String,
        freekicksHomeValue: Int,
        freekicksAwayValue: Int
    ) {
        // Same thresholds as for corners. Example: 20 against 12 gives 8, in 5..15, so the slight
        // text names the home team. A gap of 4 gives the even text.
        val result = abs(freekicksHomeValue - freekicksAwayValue)
        binding.tvFreeKicksDescription.text = when {
            result > BIG_ADVANTAGE ->
                context.getString(
                    R.string.matchcenter_preStats_freekickThreat_descriptionBigAdvantage,
                    if (freekicksHomeValue > freekicksAwayValue) homeTeamName else awayTeamName
                )
            result in SLIGHT_ADVANTAGE ->
                context.getString(
                    R.string.matchcenter_preStats_freekickThreat_descriptionSlightAdvantage,
                    if (freekicksHomeValue > freekicksAwayValue) homeTeamName else awayTeamName
                )
            else ->
                context.getString(R.string.matchcenter_preStats_freekickThreat_descriptionEven)
        }
    }

    override fun setDye(dye: Dye) {
        binding.cvDoubleBarChartCorners.setDye(dye)
        binding.cvDoubleBarChartFreeKicks.setDye(dye)
    }

    /**
     * Each call makes the button visible and replaces any earlier click listener.
     */
    fun setupInfoButton(onInfoButtonClick: () -> Unit) {
        binding.ivInfoButton.visibility = VISIBLE
        binding.ivInfoButton.runClickAction {
            onInfoButtonClick()
        }
    }

    fun updateChart(
        homeTeamName: String,
        awayTeamName: String,
        cornerThreat: SimpleValueStat,
        freeKickThreat: SimpleValueStat
    ) {
        // This must come before the text and chart changes below, so that those changes in this
        // frame are animated.
        TransitionManager.beginDelayedTransition(this, autoTransition)

        updateCornersDescription(
            homeTeamName = homeTeamName,
            awayTeamName = awayTeamName,
            cornersHomeValue = cornerThreat.homeValue,
            cornersAwayValue = cornerThreat.awayValue
        )
        binding.cvDoubleBarChartCorners.updateChart(
            cornerThreat.homeValue,
            cornerThreat.awayValue
        )

        updateFreeKicksDescription(
            homeTeamName = homeTeamName,
            awayTeamName = awayTeamName,
            freekicksHomeValue = freeKickThreat.homeValue,
            freekicksAwayValue = freeKickThreat.awayValue
        )
        binding.cvDoubleBarChartFreeKicks.updateChart(
            freeKickThreat.homeValue,
            freeKickThreat.awayValue
        )
    }

    companion object {
        const val BIG_ADVANTAGE = 15
        /**
         * An inclusive range that shares its top value with BIG_ADVANTAGE. The strict check for
         * big runs first, so exactly 15 counts as slight.
         */
        val SLIGHT_ADVANTAGE = 5..BIG_ADVANTAGE
        const val SET_PIECE_THREAT_TRACKING_LABEL = "Set-piece threat pre-match"
    }
}
