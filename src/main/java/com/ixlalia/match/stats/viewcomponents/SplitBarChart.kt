/*
 * Draws two bars that split 99 points of width between a left and a right count, with the raw
 * counts as text and a title chosen by an XML attribute. updateChart turns the counts into a
 * clamped percentage pair, starts an animated transition, then sets the text and each bar's
 * percent. setDye colours each bar and its value text from the dye's left and right colours.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.getIntegerOrThrow
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.ixlalia.databinding.SplitbarChartBinding
import com.ixlalia.match.stats.Dye
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.applyColor
import com.lokalise.sdk.LokaliseResources
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class SplitBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    Dyeable {

    val binding = SplitbarChartBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private val autoTransition = AutoTransition().apply {
        interpolator = DecelerateInterpolator()
    }

    /**
     * Title texts are read through this Lokalise wrapper instead of the plain context resources.
     */
    private val localizedResources = LokaliseResources(context)

    init {
        val splitBarChartAttr = R.styleable.SplitBarChart

        // The attributes are read with no default style, so the title comes only from the
        // attributes given to this view.
        context.obtainStyledAttributes(attrs, splitBarChartAttr, 0, 0).also { attributes ->
            orientation = VERTICAL
            binding.tvSplitbarChartTitle.text =
                when (attributes.getIntegerOrThrow(R.styleable.SplitBarChart_splitBarTarget)) {
                    CORNERS -> localizedResources.getText(R.string.matchcenter_stats_cornersTitle)
                    SPRINTS -> localizedResources.getText(R.string.matchcenter_stats_sprintsTitle)
                    TACKLES -> localizedResources.getText(R.string.matchcenter_stats_tacklesWonTitle)
                    PASSES -> localizedResources.getText(R.string.matchcenter_stats_passesTitle)
                    else -> throw IllegalStateException("Unable to map target to chart title")
                }
            // Recycled only after the title is set. On either throw above it is not reached.
            attributes.recycle()
        }
    }

    override fun setDye(dye: Dye) {
        binding.cvLeftBar.applyColor(dye.leftColors.backgroundColor)
        binding.tvLeftBarValue.setTextColor(Color.parseColor(dye.leftColors.textColor))

        binding.cvRightBar.applyColor(dye.rightColors.backgroundColor)
        binding.tvRightBarValue.setTextColor(Color.parseColor(dye.rightColors.textColor))
    }

    /**
     * Example: 30 and 10 give a unit of 0.4, so the left share is 75, normalised to 74, and the
     * pair is (74, 25). Example: 95 and 5 give 95, clamped to 84, and the pair is (84, 15). The
     * text shows the raw counts while the bars get the percentages.
     */
    fun updateChart(leftBarValue: Int, rightBarValue: Int) {
        val (leftBarValuePercentage, rightBarValuePercentage) =

            when {
                // Both zero skips the division, which would otherwise be 0 / 0.
                leftBarValue == 0 && rightBarValue == 0 -> Pair(0, 0)
                else -> {
                    // One percent of the total, in float so that small totals still divide
                    // exactly.
                    val hundredPercentUnit = (rightBarValue + leftBarValue.toFloat()) / 100
                    val leftValuePercentage = (leftBarValue / hundredPercentUnit).roundToInt()
                    leftValuePercentage.normalizeValue()
                        .toLeftAndRightValues()
                }
            }.let {
                // Only the all-zero input reaches this point as (0, 0), and it is drawn as an
                // almost even 50/49 split.
                if (it.first == 0 && it.second == 0) return@let Pair(50, 49)
                if (it.first == 0 && it.second != 0) return@let Pair(
                    MIN_PERCENTAGE,
                    MAX_PERCENTAGE
                )
                if (it.first != 0 && it.second == 0) return@let Pair(
                    MAX_PERCENTAGE,
                    MIN_PERCENTAGE
                )
                it
            }

        // Must come before the text and percent changes so that the bar lengths animate.
        TransitionManager.beginDelayedTransition(this, autoTransition)
        with(binding) {
            tvLeftBarValue.text = leftBarValue.toString()
            cvLeftBar.percent = leftBarValuePercentage

            tvRightBarValue.text = rightBarValue.toString()
            cvRightBar.percent = rightBarValuePercentage
        }
    }

    /**
     * Clamps to 16..84. Values inside that range drop by one, so the pair from
     * toLeftAndRightValues stays at 99 in total, for example 75 becomes (74, 25).
     */
    private fun Int.normalizeValue(): Int =
        when {
            this > MAX_PERCENTAGE -> MAX_PERCENTAGE
            this < MIN_PERCENTAGE -> MIN_PERCENTAGE
            else -> this - MIN_PERCENTAGE_CORRECTION
        }

    /**
     * The right share is whatever is left of 99, so it always mirrors the left share.
     */
    private fun Int.toLeftAndRightValues(): Pair<Int, Int> =
        Pair(this, ONE_HUNDRED_PERCENTS - this)

    companion object {
        private const val MIN_PERCENTAGE = 16
        private const val MIN_PERCENTAGE_CORRECTION = 1
        private const val MAX_PERCENTAGE = 84
        private const val ONE_HUNDRED_PERCENTS = 99

        private const val PASSES = 0 // target for passes split bar chart
        private const val TACKLES = 1 // target for tackles split bar chart
        private const val CORNERS = 2 // target for corners split bar chart
        private const val SPRINTS = 3 // target for sprints split bar chart
    }
}
