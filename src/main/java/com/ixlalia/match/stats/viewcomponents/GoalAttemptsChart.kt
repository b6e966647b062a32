/*
 * Shows goal attempts for both teams as two squares views, left and right, each taking a pair of
 * counts. The title and the on-target and off-target labels are set once inflation has finished.
 * setDye applies each side's background and text colours, and setValues passes each side's counts
 * to its own view.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlalia.databinding.GoalAttemptsChartBinding
import com.ixlalia.match.stats.Dye
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.attrToColor
import com.lokalise.sdk.LokaliseResources

class GoalAttemptsChart @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), Dyeable {

  /**
   * Inside this class, the name resources refers to this Lokalise instance. The title is read
   * through it, while the target labels use context.getString.
   */
  private val resources = LokaliseResources(context)
  private val binding = GoalAttemptsChartBinding.inflate(LayoutInflater.from(context), this)

  init {
    // The card background comes from a theme attribute and is resolved once at construction.
    setBackgroundColor(context.theme.attrToColor(R.attr.backgroundColorCardHard))
  }

  /**
   * This runs only after XML inflation, so a chart created in code keeps its layout's default
   * title and labels.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()
    val onTarget = context.getString(R.string.stats_twoClubGoalAttempts_onTarget)
    val offTarget = context.getString(R.string.stats_twoClubGoalAttempts_offTarget)
    binding.apply {
      tvChartTitle.text = resources.getString(R.string.matchcenter_stats_goalAttemptsTitle)
      cvSquaresViewLeft.setLabels(onTarget, offTarget)
      cvSquaresViewRight.setLabels(onTarget, offTarget)
    }
  }

  override fun setDye(dye: Dye) {
    binding.apply {
      cvSquaresViewLeft.applyColor(dye.leftColors.backgroundColor)
      cvSquaresViewLeft.applyTextColor(dye.leftColors.textColor)
      cvSquaresViewRight.applyColor(dye.rightColors.backgroundColor)
      cvSquaresViewRight.applyTextColor(dye.rightColors.textColor)
    }
  }

  /**
   * The arguments are forwarded in inner, outer order to each squares view's setValues.
   */
  fun setValues(
    leftInnerValue: Int,
    leftOuterValue: Int,
    rightInnerValue: Int,
    rightOuterValue: Int
  ) {
    binding.apply {
      cvSquaresViewLeft.setValues(leftInnerValue, leftOuterValue)
      cvSquaresViewRight.setValues(rightInnerValue, rightOuterValue)
    }
  }
}
