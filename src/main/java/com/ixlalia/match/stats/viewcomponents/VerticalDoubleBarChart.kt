/*
 * Sizes two vertical bars in pixels from two integers, the larger value at the full 88 dp height
 * converted for the screen and the other in proportion, while the labels show the raw values.
 * setDye colours each bar and its label from the dye's left and right colours.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixlalia.databinding.VerticalDoubleBarChartBinding
import com.ixlalia.match.stats.Dye
import com.ixlalia.ui.view.util.applyColor
import com.ixlalia.ui.view.util.convertDpToPixel
import kotlin.math.roundToInt

/** Two vertical bars (home left, away right) whose heights follow the two values. */
class VerticalDoubleBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Dyeable {

    private val binding = VerticalDoubleBarChartBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Converted from dp once at construction, using the density of the context's display.
     */
    private val barMaxHeight = context.convertDpToPixel(BAR_MAX_HEIGHT_DP)

    override fun setDye(dye: Dye) {
        binding.cvLeftVerticalBar.applyColor(dye.leftColors.backgroundColor)
        binding.tvLeftColumnLabel.setTextColor(Color.parseColor(dye.leftColors.textColor))
        binding.cvRightVerticalBar.applyColor(dye.rightColors.backgroundColor)
        binding.tvRightColumnLabel.setTextColor(Color.parseColor(dye.rightColors.textColor))
    }

    fun updateChart(leftValue: Int, rightValue: Int) {
        binding.tvLeftColumnLabel.text = leftValue.toString()
        binding.tvRightColumnLabel.text = rightValue.toString()
        val maxValue = maxOf(leftValue, rightValue)
        // Changing only the layout params' height does not lay the bars out again; the
        // requestLayout call below applies the new heights.
        binding.cvLeftVerticalBar.layoutParams.height = barHeight(leftValue, maxValue)
        binding.cvRightVerticalBar.layoutParams.height = barHeight(rightValue, maxValue)
        requestLayout()
    }

    /**
     * With a 176 px maximum (88 dp at density 2), values 6 and 4 give 176 and 117 px (176 × 4 / 6
     * = 117.3, rounded); if both are zero, both bars are zero high.
     */
    private fun barHeight(value: Int, maxValue: Int): Int =
        if (maxValue <= 0) 0 else (barMaxHeight * value / maxValue).roundToInt()

    private companion object {
        const val BAR_MAX_HEIGHT_DP = 88f
    }
}
