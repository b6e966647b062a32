/*
 * Shows a vertical card that fills itself with its inflated layout, gets a theme-based background,
 * and passes match data on to one bar chart. Expected goals go in as the chart's primary values
 * and scores as its secondary values, with left and right team colors taken from a Dye. The info
 * button reads the click callback only when clicked, so the callback can be set after
 * construction.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.ixlalia.databinding.ViewXgoalsBinding
import com.ixlalia.match.stats.Dye
import com.ixlalia.ui.R
import com.ixlalia.ui.view.MatchFactsAdvertisement
import com.ixlalia.ui.view.util.attrToColor

class XGoalsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    Dyeable {

    /**
     * Inflating with this view as the parent adds the layout's views straight into this
     * LinearLayout.
     */
    private val binding: ViewXgoalsBinding =
        ViewXgoalsBinding.inflate(LayoutInflater.from(context), this)

    public var onInfoButtonClick: (() -> Unit)? = null

    public val cvAwsMatchFactsBanner: MatchFactsAdvertisement = binding.cvAwsMatchFactsBanner

    override fun setDye(dye: Dye) {
        // The chart takes the left team's background and text colors, then the right team's.
        binding.cvXGoalsBarChart.setColors(
            dye.leftColors.backgroundColor,
            dye.leftColors.textColor,
            dye.rightColors.backgroundColor,
            dye.rightColors.textColor,
        )
    }

    fun setXGoals(leftXGoals: Float, rightXGoals: Float) {
        binding.cvXGoalsBarChart.setPrimaryValues(leftXGoals, rightXGoals)
    }

    fun setScores(leftScore: Int, rightScore: Int) {
        binding.cvXGoalsBarChart.setSecondaryValues(leftScore, rightScore)
    }

    companion object {
        const val XGOALS_TRACKING_EVENT_LABEL = "xGoals match"
    }

    /**
     * Kotlin runs this block after the binding initializer above, so the binding already exists
     * here.
     */
    init {
        orientation = VERTICAL
        val backgroundColor = context.theme.attrToColor(com.ixlalia.ui.R.attr.backgroundColorCardHard)
        setBackgroundColor(backgroundColor)

        binding.ivXGoalsInfoButton.setOnClickListener {
            // If no callback has been set, the click does nothing.
            onInfoButtonClick?.invoke()
        }
    }
}
