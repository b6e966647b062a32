/*
 * Two nested squares, each with a label and a number. Callers set the texts with setLabels and
 * setValues, and color the inner square and its texts with strings passed to Color.parseColor.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlalia.databinding.LayeredSquaresViewBinding
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.ui.view.util.toBackgroundDrawable

/**
 * View with two squares, one layered on another one.
 * Both squares have text labels with informations.
 * The inner square and its texts can be colored with given colors.
 */
class LayeredSquaresView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        LayeredSquaresViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only the inner square takes the given color; every call also resets this view's own
     * background to the theme's colorBox. Color.parseColor throws IllegalArgumentException for a
     * string it cannot parse.
     */
    fun applyColor(color: String) {
        binding.innerSquare.background = Color.parseColor(color).toBackgroundDrawable(context)
        setBackgroundColor(context.theme.attrToColor(R.attr.colorBox))
    }

    /**
     * Recolors only the inner label and inner value; the outer texts keep their layout color.
     */
    fun applyTextColor(color: String) {
        val parsedColor = Color.parseColor(color)
        with(binding) {
            innerLabel.setTextColor(parsedColor)
            innerValue.setTextColor(parsedColor)
        }
    }

    fun setLabels(inner: String, outer: String) {
        binding.innerLabel.text = inner
        binding.outerLabel.text = outer
    }

    fun setValues(inner: Int, outer: Int) {
        binding.innerValue.text = inner.toString()
        binding.outerValue.text = outer.toString()
    }
}
