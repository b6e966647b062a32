/*
 * Shows two integer values side by side as coloured blocks under a title. The title is picked once
 * during construction from a required XML attribute. setDye colours the left and right blocks, and
 * setValues writes their numbers.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.getIntegerOrThrow
import com.ixlalia.databinding.DouleBlockChartBinding
import com.ixlalia.match.stats.Dye
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.applyColor
import com.lokalise.sdk.LokaliseResources

class DoubleBlockChart @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), Dyeable {

  private val binding = DouleBlockChartBinding.inflate(LayoutInflater.from(context), this)

  init {
    val lokalise = LokaliseResources(context)
    val styledAttributes = context.obtainStyledAttributes(
        attrs, R.styleable.DoubleBlockChart
    )
    orientation = VERTICAL
    // getIntegerOrThrow throws if the attribute is missing from the layout. Value 0 picks the
    // offsides title and 1 the fouls-conceded title. Any other value makes error() throw
    // IllegalStateException, so inflation fails.
    binding.tvChartTitle.text = when (styledAttributes.getIntegerOrThrow(R.styleable.DoubleBlockChart_doubleBlockTarget)) {
      0 -> lokalise.getText(R.string.matchcenter_stats_offsidesTitle)
      1 -> lokalise.getText(R.string.matchcenter_stats_foulsConcededTitle)
      else -> error("Unable to map target to chart title")
    }
    // The TypedArray must be recycled once the title has been read, and it must not be used
    // afterwards.
    styledAttributes.recycle()
  }

  override fun setDye(dye: Dye) {
    binding.apply {
      tvLeftValue.applyColor(dye.leftColors.backgroundColor)
      tvLeftValue.setTextColor(Color.parseColor(dye.leftColors.textColor))
      tvRightValue.applyColor(dye.rightColors.backgroundColor)
      tvRightValue.setTextColor(Color.parseColor(dye.rightColors.textColor))
    }
  }

  fun setValues(leftBlockValue: Int, rightBlockValue: Int) {
    binding.apply {
      tvLeftValue.text = leftBlockValue.toString()
      tvRightValue.text = rightBlockValue.toString()
    }
  }
}
