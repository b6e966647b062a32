/*
 * Compound view that inflates the accuracy layout into itself and shows home and away accuracy as
 * whole-number percentages.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlalia.databinding.AccuracyViewBinding

class AccuracyChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = AccuracyViewBinding.inflate(LayoutInflater.from(context), this)

    fun setValues(homeAccuracyValue: Int, awayAccuracyValue: Int) {
        // An Int of 72 is shown as "72%"; the value is not range-checked.
        binding.tvHomeAccuracy.text = "$homeAccuracyValue%"
        binding.tvAwayAccuracy.text = "$awayAccuracyValue%"
    }
}
