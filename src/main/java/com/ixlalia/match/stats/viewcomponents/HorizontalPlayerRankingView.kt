/*
 * Shows the fantasy rankings of two players side by side. Each side has a photo, a value label and
 * a horizontal bar, and both names share one names view. Callers fill the left and right sides
 * separately; both calls go through one shared row binder using that side's views from the
 * binding. setDye colors both sides at once. onMeasure gives each bar a minimum width taken from
 * half the layout's measured width, so the two sides stay the same size.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlalia.databinding.ViewHorizontalPlayerRankingBinding
import com.ixlalia.match.stats.Dye
import com.ixlalia.model.stats.FantasyPlayerRanking
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.convertDpToPixel
import com.ixlalia.ui.view.util.setPlayerImageUrl
import com.ixlalia.ui.view.util.toBackgroundDrawable
import kotlin.math.roundToInt

/**
 * ranking bar chart depending on selected fantasy ranking.
 */
class HorizontalPlayerRankingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Dyeable {

    /**
     * Inflated with this view as its parent, so the layout's children attach directly here; it is
     * public so callers can reach the child views.
     */
    val binding =
        ViewHorizontalPlayerRankingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Fills one side: the ranking value becomes the label text, the caller's percentage goes to
     * the bar, and the player image loads with a placeholder drawable as fallback.
     */
    private fun bindBarChartRow(
        ivPlayer: ImageView,
        cvBarChartPlayer: HorizontalBarChart,
        tvPlayerBarChartLabel: TextView,
        ranking: FantasyPlayerRanking,
        playerBarChartPercentage: Int
    ) {
        tvPlayerBarChartLabel.text = ranking.value.toString()

        cvBarChartPlayer.percent = playerBarChartPercentage

        ivPlayer.setPlayerImageUrl(ranking.playerImageUrl, R.drawable.deltatre_placeholder)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Worked example: with a measured width of 1000 px, on a device where 14 dp is 28 px and
        // 40 dp is 80 px, the half width is 500, realWidth is 472 and minValue is 392.
        val maxAvailableWidth = measuredWidth / 2f
        val maxAvailableWidthMargins = context.convertDpToPixel(14f)
        val realWidth = (maxAvailableWidth - maxAvailableWidthMargins).roundToInt()
        val minValue =
            realWidth - context.convertDpToPixel(40f)
                .roundToInt()
        // This is set after super.onMeasure has already measured the children, so the new minimum
        // only applies from the next measure pass.
        binding.cvBarChartPlayerLeft.minimumWidth = minValue
        binding.cvBarChartPlayerRight.minimumWidth = minValue
    }

    override fun setDye(dye: Dye) {
        with(binding) {
            tvBarchartLabelLeft.setTextColor(Color.parseColor(dye.leftColors.textColor))
            cvBarChartPlayerLeft.background = Color.parseColor(dye.leftColors.backgroundColor)
                .toBackgroundDrawable(context)

            tvBarChartLabelRight.setTextColor(Color.parseColor(dye.rightColors.textColor))
            cvBarChartPlayerRight.background = Color.parseColor(dye.rightColors.backgroundColor)
                .toBackgroundDrawable(context)
        }
    }

    fun setLeftPlayerRanking(fantasyPlayerRanking: FantasyPlayerRanking, barChartPercentage: Int) {
        bindBarChartRow(
            binding.ivPlayerLeft,
            binding.cvBarChartPlayerLeft,
            binding.tvBarchartLabelLeft,
            fantasyPlayerRanking,
            barChartPercentage
        )
        binding.cvPlayerNamesView.setLeftPlayerName(fantasyPlayerRanking.playerName ?: "")
    }

    fun setRightPlayerRanking(fantasyPlayerRanking: FantasyPlayerRanking, barChartPercentage: Int) {
        bindBarChartRow(
            binding.ivPlayerRight,
            binding.cvBarChartPlayerRight,
            binding.tvBarChartLabelRight,
            fantasyPlayerRanking,
            barChartPercentage
        )
        binding.cvPlayerNamesView.setRightPlayerName(fantasyPlayerRanking.playerName ?: "")
    }
}
