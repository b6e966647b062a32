/*
 * Shows two whole-number possession shares as text and as a pie chart coloured by team. setDye
 * passes the left and right background colours to the chart, and setValues writes both numbers as
 * text and passes the home share of their sum, in percent, to the chart. The two calls are
 * independent and can come in either order.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.ixlalia.databinding.PossessionViewBinding
import com.ixlalia.match.stats.Dye

@StabilityInferred(parameters = 0)
class PossessionChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Dyeable {

    /**
     * Inflated with attach set to true, so the layout's views become children of this
     * LinearLayout. The binding is public, so callers can reach the inner views directly.
     */
    val binding = PossessionViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Color.parseColor throws IllegalArgumentException if either colour string cannot be parsed.
     */
    override fun setDye(dye: Dye) {
        binding.cvPossessionPieChart.setColors(
            Color.parseColor(dye.leftColors.backgroundColor),
            Color.parseColor(dye.rightColors.backgroundColor)
        )
    }

    fun setValues(
        homeValuePercentage: Int,
        awayValuePercentage: Int
    ) {
        binding.tvPossessionValueHome.text = homeValuePercentage.toString()
        binding.tvPossessionValueAway.text = awayValuePercentage.toString()
        // The chart gets the home share of the total, not the raw input, so inputs need not add up
        // to 100.
        binding.cvPossessionPieChart.setValue(
            if (homeValuePercentage == 0 && awayValuePercentage == 0) {
                // Both zero would make 0 / 0.0f, which is NaN, so an even 50 is used instead.
                HUNDRED_PERCENTS / 2.0f
            } else {
                // Converting home to Float makes this float division; with Int alone, 30 / 40
                // would be 0. Example: home 30, away 10 gives 30 / 40.0 × 100 = 75.
                homeValuePercentage /
                    (awayValuePercentage + homeValuePercentage.toFloat()) *
                    HUNDRED_PERCENTS
            }
        )
    }

    private companion object Constants {
        const val HUNDRED_PERCENTS = 100.0f
    }
}
