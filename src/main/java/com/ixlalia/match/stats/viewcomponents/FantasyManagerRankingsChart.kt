/*
 * Compares up to three home and up to three away fantasy manager rankings across three row views.
 * Each row holds one home entry and one away entry. Every bar percent is measured against the
 * largest value among all the entries shown, so bars are comparable across rows and sides. Taps on
 * the container or on any row go to the single onClick callback. setDye forwards the same dye to
 * all three rows.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.ixlalia.databinding.FantasyPlayerRankingChartBinding
import com.ixlalia.match.stats.Dye
import com.ixlalia.model.stats.FantasyManagerRanking
import com.ixlalia.model.stats.FantasyPlayerRanking
import kotlin.math.roundToInt

class FantasyManagerRankingsChart @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), Dyeable {

  private val transition = AutoTransition().apply { interpolator = DecelerateInterpolator() }
  private val binding = FantasyPlayerRankingChartBinding.inflate(LayoutInflater.from(context), this)

  init {
    orientation = VERTICAL
    gravity = Gravity.CENTER_HORIZONTAL
  }

  /**
   * Read each time a click happens, so it can be assigned or replaced after inflation. While it is
   * null, taps do nothing.
   */
  var onClick: (() -> Unit)? = null

  /**
   * For example, maxValue 80 and value 20 gives 20 / 0.8 = 25. A maxValue of 0 returns 0 instead
   * of dividing by zero.
   */
  private fun computePercent(maxValue: Int, value: Int): Int {
    return if (maxValue == 0) 0 else (value / (maxValue / 100F)).roundToInt()
  }

  /**
   * onFinishInflate runs after XML inflation, so the click listeners are only wired up when the
   * chart comes from a layout file.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()
    binding.apply {
      llOngoogleplayContainer.setOnClickListener { onClick?.invoke() }
      cvPlayerRankingViewFirst.setOnClickListener { onClick?.invoke() }
      cvPlayerRankingViewSecond.setOnClickListener { onClick?.invoke() }
      cvPlayerRankingViewThird.setOnClickListener { onClick?.invoke() }
    }
  }

  override fun setDye(dye: Dye) {
    binding.apply {
      cvPlayerRankingViewFirst.setDye(dye)
      cvPlayerRankingViewSecond.setDye(dye)
      cvPlayerRankingViewThird.setDye(dye)
    }
  }

  fun updateChart(fantasyManagerRanking: FantasyManagerRanking) {
    // A null list counts as empty, and take(3) drops any ranks beyond the three rows.
    val first3HomeRankings = fantasyManagerRanking.home?.take(3) ?: emptyList()
    val first3AwayRankings = fantasyManagerRanking.away?.take(3) ?: emptyList()

    // This is the highest value over at most six entries. If both lists are empty it is 0, and
    // computePercent then returns 0 for every bar.
    val maxValue = (first3HomeRankings + first3AwayRankings).maxByOrNull { it.value }?.value ?: 0

    TransitionManager.beginDelayedTransition(this, transition)

    // A side with fewer than three entries fills the missing rows with a default
    // FantasyPlayerRanking, whose percent is computed from that default's own value.
    val firstLeft = if (0 < first3HomeRankings.size) first3HomeRankings[0] else FantasyPlayerRanking()
    binding.cvPlayerRankingViewFirst.setLeftPlayerRanking(firstLeft, computePercent(maxValue, firstLeft.value))
    val secondLeft = if (1 < first3HomeRankings.size) first3HomeRankings[1] else FantasyPlayerRanking()
    binding.cvPlayerRankingViewSecond.setLeftPlayerRanking(secondLeft, computePercent(maxValue, secondLeft.value))
    val thirdLeft = if (2 < first3HomeRankings.size) first3HomeRankings[2] else FantasyPlayerRanking()
    binding.cvPlayerRankingViewThird.setLeftPlayerRanking(thirdLeft, computePercent(maxValue, thirdLeft.value))

    // The away entries go to the right side of the same three rows, using the same shared
    // maxValue.
    val firstRight = if (0 < first3AwayRankings.size) first3AwayRankings[0] else FantasyPlayerRanking()
    binding.cvPlayerRankingViewFirst.setRightPlayerRanking(firstRight, computePercent(maxValue, firstRight.value))
    val secondRight = if (1 < first3AwayRankings.size) first3AwayRankings[1] else FantasyPlayerRanking()
    binding.cvPlayerRankingViewSecond.setRightPlayerRanking(secondRight, computePercent(maxValue, secondRight.value))
    val thirdRight = if (2 < first3AwayRankings.size) first3AwayRankings[2] else FantasyPlayerRanking()
    binding.cvPlayerRankingViewThird.setRightPlayerRanking(thirdRight, computePercent(maxValue, thirdRight.value))
  }
}
