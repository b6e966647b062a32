/*
 * Draws two bars that grow from the center, one per player, each with a name and a value label.
 * updateLeftChart and updateRightChart set the name, the value text and the bar length, and they
 * start an animated transition first so the change eases in. After each layout pass,
 * adjustValueLabels measures every bar against its label. A label that doesn't fit is moved
 * outside the bar and drawn in the headline color; a label that fits stays inside in the dye text
 * color. Those dye text colors come from setDye, which stores them in leftValueColor and
 * rightValueColor.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.graphics.Color
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.util.Range
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlalia.databinding.CenterSplitbarChartBinding
import com.ixlalia.match.stats.Dye
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.applyColor
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.ui.view.util.convertDpToPixel
import com.ixlalia.util.getFirstName
import com.ixlalia.util.getLastName
import com.ixlalia.ui.view.util.isTablet

class CenterSplitBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Dyeable {

    val binding = CenterSplitbarChartBinding
        .inflate(LayoutInflater.from(context), this)
    /**
     * The in-bar label colors saved by setDye. adjustValueLabels restores them after a label moves
     * back inside its bar. Both are 0 until setDye runs.
     */
    private var leftValueColor = 0
    private var rightValueColor = 0

    /**
     * One transition serves both bars; the decelerate interpolator makes each length change slow
     * down as it ends.
     */
    private val barTransition = AutoTransition().apply {
        interpolator = DecelerateInterpolator()
    }

    /**
     * The 4dp gap between a label and a bar edge, used both inside and outside the bar.
     */
    private val labelMarginPx = context.convertDpToPixel(4F).toInt()
    private val headlineColor = context.theme.attrToColor(R.attr.textColorHeadline)

    /**
     * Bar widths are known only after layout. For example, with a 30px bar, a 40px label and a 4px
     * margin, 30 ≤ 44, so the label starts 34px in, 4px past the bar's end, in the headline color.
     * With a 100px bar, 100 > 44, so the label sits 4px inside the bar in the dye color.
     */
    private fun adjustValueLabels() {
        // Both casts throw ClassCastException unless the labels' parent is a RelativeLayout.
        val leftMargins = binding.tvValueLeftBar.layoutParams as RelativeLayout.LayoutParams
        val rightMargins = binding.tvValueRightBar.layoutParams as RelativeLayout.LayoutParams
        if (binding.cvLeftBar.width <= binding.tvValueLeftBar.width + labelMarginPx) {
            leftMargins.setMarginStart(binding.cvLeftBar.width + labelMarginPx)
            binding.tvValueLeftBar.setTextColor(headlineColor)
        } else {
            leftMargins.setMarginStart(labelMarginPx)
            binding.tvValueLeftBar.setTextColor(leftValueColor)
        }
        if (binding.cvRightBar.width <= binding.tvValueRightBar.width + labelMarginPx) {
            rightMargins.setMarginEnd(binding.cvRightBar.width + labelMarginPx)
            binding.tvValueRightBar.setTextColor(headlineColor)
        } else {
            rightMargins.setMarginEnd(labelMarginPx)
            binding.tvValueRightBar.setTextColor(rightValueColor)
        }
        // Assigning layoutParams back requests a new layout, so the changed margins take effect.
        binding.tvValueLeftBar.layoutParams = leftMargins
        binding.tvValueRightBar.layoutParams = rightMargins
    }

    private fun bindPlayerName(
        playerName: String,
        tvTopName: TextView,
        tvBottomName: TextView
    ) {
        val firstName = playerName.getFirstName()
        val lastName = playerName.getLastName()

        // On a phone, a last name longer than 10 characters shortens the top line to an initial:
        // the top line becomes the first character of the first name plus ". ". firstName is
        // non-empty here, so taking its first character can't go out of range.
        if (firstName.isNotEmpty() && lastName.isNotEmpty()) {
            tvTopName.text =
                if (lastName.length > 10 && !tvTopName.context.isTablet())
                    firstName.substring(startIndex = 0, endIndex = 1) + ". "
                else
                    "${firstName.trim()} "
            tvTopName.visibility = View.VISIBLE
            tvBottomName.text = lastName
        } else {
            tvTopName.visibility = View.GONE
            tvBottomName.text = playerName
        }
    }

    // Converts a 0..1 factor to a percentage clamped to 1..100
    private fun Float.toPercent(): Int = Range(1f, 100f).clamp(this * 100).toInt()

    /**
     * The labels are adjusted after super.onLayout because only then do the bars have their final
     * widths.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        adjustValueLabels()
    }

    private fun setLeftPlayerName(playerName: String) {
        with(binding) {
            bindPlayerName(playerName, tvFirstNameLeft, tvSecondNameLeft)
        }
    }

    private fun setRightPlayerName(playerName: String) {
        with(binding) {
            bindPlayerName(playerName, tvFirstNameRight, tvSecondNameRight)
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a text color it can't parse.
     */
    override fun setDye(dye: Dye) {
        binding.cvLeftBar.applyColor(dye.leftColors.backgroundColor)
        binding.cvRightBar.applyColor(dye.rightColors.backgroundColor)

        val leftTextColor: Int = Color.parseColor(dye.leftColors.textColor)
        binding.tvValueLeftBar.setTextColor(leftTextColor)
        leftValueColor = leftTextColor

        val rightTextColor: Int = Color.parseColor(dye.rightColors.textColor)
        binding.tvValueRightBar.setTextColor(rightTextColor)
        rightValueColor = rightTextColor
    }

    fun updateLeftChart(playerName: String, barValue: String, barPercentFactor: Float) {
        // The transition has to begin before the changes below, so that it captures the old state
        // and animates into the new one.
        TransitionManager.beginDelayedTransition(this, barTransition)
        setLeftPlayerName(playerName)
        binding.tvValueLeftBar.text = barValue
        // toPercent clamps and then truncates: 0.004 becomes 1, 0.456 becomes 45 and 1.5 becomes
        // 100, so a bar is never empty.
        binding.cvLeftBar.percent = barPercentFactor.toPercent()
    }

    fun updateRightChart(playerName: String, barValue: String, barPercentFactor: Float) {
        TransitionManager.beginDelayedTransition(this, barTransition)
        setRightPlayerName(playerName)
        binding.tvValueRightBar.text = barValue
        binding.cvRightBar.percent = barPercentFactor.toPercent()
    }

}
