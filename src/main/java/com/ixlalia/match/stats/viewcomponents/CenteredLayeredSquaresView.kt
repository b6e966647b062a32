/*
 * Shows two labelled values, an inner pair drawn on a colored square and an outer pair around it.
 * applyColor paints the inner square and sets the view's own background to the theme's box color.
 * applyTextColor recolors only the inner label and value.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlalia.databinding.CenteredLayeredSquaresViewBinding
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.ui.view.util.toBackgroundDrawable

class CenteredLayeredSquaresView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CenteredLayeredSquaresViewBinding
        .inflate(LayoutInflater.from(context), this)

    fun applyColor(color: String) {
        binding.innerSquare.background =
            Color.parseColor(color).toBackgroundDrawable(context)
        setBackgroundColor(context.theme.attrToColor(R.attr.colorBox))
    }

    fun applyTextColor(color: String) {
        val textColor = Color.parseColor(color)
        binding.innerLabel.setTextColor(textColor)
        // The outer label and outer value keep their layout colors.
        binding.innerValue.setTextColor(textColor)
    }

    fun setLabels(inner: String, outer: String) {
        binding.innerLabel.text = inner
        binding.outerLabel.text = outer
    }

    fun setValues(inner: Int, outer: Int) {
        binding.innerValue.text = "$inner"
        binding.outerValue.text = "$outer"
    }

}
