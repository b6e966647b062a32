/*
 * A vertical, horizontally centred LinearLayout that inflates its own value and label views. It is
 * filled by setStat, and PlayerStatsChart uses three of them for a category's leading figures.
 */
package com.ixlalia.person.stats.viewcomponents

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.ixlalia.databinding.PlayerStatsBlockBinding

/**
 * One highlighted figure of a stats category: value over label, on the club colour.
 */
class PlayerStatsBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: PlayerStatsBlockBinding

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // The two-argument inflate attaches the inflated layout to this view.
        binding = PlayerStatsBlockBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Both colours are resolved colour ints, not resources. The text colour is applied to the
     * value and the label alike.
     */
    fun setStat(label: String, value: String, @ColorInt clubColor: Int, @ColorInt textColor: Int) {
        setBackgroundColor(clubColor)
        binding.statsBlockValue.text = value
        binding.statsBlockValue.setTextColor(textColor)
        binding.statsBlockLabel.text = label
        binding.statsBlockLabel.setTextColor(textColor)
    }
}
