/*
 * Draws two stacked horizontal bars comparing a home and an away distance value, the home bar
 * above the away bar. setDye colours each bar and its label from the dye's left and right colours.
 * updateChart writes both labels and bar percents inside one delayed transition, so the change in
 * bar width animates. The larger value always fills 100 percent and the smaller is scaled against
 * it.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.ixlalia.databinding.StackedBarChartBinding
import com.ixlalia.match.stats.Dye
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.toBackgroundDrawable
import kotlin.math.roundToInt

class DistanceRunChart @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), Dyeable {

  val binding = StackedBarChartBinding.inflate(LayoutInflater.from(context), this)
  private val transition = AutoTransition().apply { interpolator = DecelerateInterpolator() }

  init {
    orientation = VERTICAL
    binding.tvChartTitle.setText(R.string.matchcenter_stats_distanceRunTitle)
  }

  override fun setDye(dye: Dye) {
    binding.cvTopBarChart.background = Color.parseColor(dye.leftColors.backgroundColor)
        .toBackgroundDrawable(context)
    binding.cvBottomBarChart.background = Color.parseColor(dye.rightColors.backgroundColor)
        .toBackgroundDrawable(context)
    binding.tvTopBarChartLabel.setTextColor(
        Color.parseColor(dye.leftColors.textColor)
    )
    binding.tvBottomBarChartLabel.setTextColor(
        Color.parseColor(dye.rightColors.textColor)
    )
  }

  fun updateChart(
    homeValue: Float,
    awayValue: Float
  ) {
    // This has to run before the label and percent changes, because the transition records the
    // layout as it is now and animates toward the new layout.
    TransitionManager.beginDelayedTransition(this, transition)
    binding.tvTopBarChartLabel.text = homeValue.toString()
    // The zero check comes first, so 0 against 0 gives 0 and not 100. Division only happens when
    // awayValue is larger. For example, home 4.5 and away 9.0 gives (100 / 9.0) * 4.5 = 50.
    binding.cvTopBarChart.percent = when {
      homeValue == 0F -> 0
      homeValue >= awayValue -> 100
      else -> ((100 / awayValue) * homeValue).roundToInt()
    }
    binding.tvBottomBarChartLabel.text = awayValue.toString()
    // Mirrors the home bar. For example, away 3.0 and home 12.0 gives 3.0 * (100 / 12.0) = 25, and
    // a zero away value shows an empty bar.
    binding.cvBottomBarChart.percent = when {
      awayValue == 0F -> 0
      awayValue >= homeValue -> 100
      else -> (awayValue * (100 / homeValue)).roundToInt()
    }
  }
}
