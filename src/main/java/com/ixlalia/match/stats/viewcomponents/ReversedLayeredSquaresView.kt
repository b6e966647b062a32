/*
 * Shows an inner and an outer labelled value over a coloured inner square. Labels, values, fill
 * colour and text colour are set by separate calls. Each call only changes its own views, so they
 * can be made in any order and repeated.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlalia.databinding.ReversedLayeredSquaresViewBinding
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.ui.view.util.toBackgroundDrawable

@StabilityInferred(parameters = 0)
class ReversedLayeredSquaresView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout's views are added to this ConstraintLayout.
     */
    private val binding: ReversedLayeredSquaresViewBinding =
        ReversedLayeredSquaresViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    /**
     * Sets two things at once. The inner square gets the given hex colour, and this view's own
     * background is reset to the theme's colorBox. An unparsable string throws before either is
     * changed.
     */
    fun applyColor(hexColor: String) {
        val color = Color.parseColor(hexColor)
        binding.innerSquare.background = color.toBackgroundDrawable(context)
        setBackgroundColor(context.theme.attrToColor(R.attr.colorBox))
    }

    /**
     * Only the inner label and inner value take this colour. The outer label and outer value keep
     * their layout colours.
     */
    fun applyTextColor(hexColor: String) {
        val color = Color.parseColor(hexColor)
        binding.innerLabel.setTextColor(color)
        binding.innerValue.setTextColor(color)
    }

    fun setLabels(innerLabelText: String, outerLabelText: String) {
        binding.innerLabel.text = innerLabelText
        binding.outerLabel.text = outerLabelText
    }

    /**
     * Numbers are written with plain toString, with no grouping or percent sign.
     */
    fun setValues(innerLabelValue: Int, outerLabelValue: Int) {
        binding.innerValue.text = innerLabelValue.toString()
        binding.outerValue.text = outerLabelValue.toString()
    }
}
