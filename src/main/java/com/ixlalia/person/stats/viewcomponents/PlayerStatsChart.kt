/*
 * Fills one stats category into a vertical LinearLayout. The first three map entries become
 * PlayerStatsBlock cards in a horizontal row, and every later entry becomes a label/value row.
 * Club and text colours arrive as colour strings and fall back to dark grey and white when missing
 * or unparsable. assembleChart clears the content first, so it can be called again on the same
 * view.
 */
package com.ixlalia.person.stats.viewcomponents

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ixlalia.databinding.PlayerStatsBlocksBinding
import com.ixlalia.databinding.PlayerStatsComponentBinding
import com.ixlalia.databinding.PlayerStatsRowBinding
import com.ixlalia.model.person.stats.StatsCategory
import com.ixlalia.model.person.stats.StatsType
import java.text.NumberFormat

/**
 * One category of a player's season stats: the category title, its first three figures as blocks in
 * the club colours, the other figures as label/value rows.
 */
class PlayerStatsChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val inflater = LayoutInflater.from(context)
    private val binding: PlayerStatsComponentBinding

    init {
        orientation = VERTICAL
        binding = PlayerStatsComponentBinding.inflate(inflater, this)
    }

    /**
     * For example, five entries give three blocks plus two rows. Two entries show blocks one and
     * two, hide block three, and add no rows.
     */
    fun assembleChart(category: StatsCategory, stats: Map<StatsType, Number>, clubColor: String?, textColor: String?) {
        val background = parseColor(clubColor, Color.DKGRAY)
        val foreground = parseColor(textColor, Color.WHITE)
        binding.statTitle.setText(category.title)
        // Without this, each call would append another set of blocks and rows.
        binding.statContent.removeAllViews()

        // Which figures become blocks follows the map's iteration order.
        val figures = stats.entries.toList()
        val blockFigures = figures.take(BLOCK_COUNT)
        if (blockFigures.isNotEmpty()) {
            val blocksRow = LinearLayout(context).apply { orientation = HORIZONTAL }
            val blocks = PlayerStatsBlocksBinding.inflate(inflater, blocksRow)
            listOf(blocks.blockOne, blocks.blockTwo, blocks.blockThree).forEachIndexed { index, block ->
                val figure = blockFigures.getOrNull(index)
                if (figure == null) {
                    block.visibility = View.GONE
                } else {
                    // Zero width with weight 1 splits the row equally among the visible blocks.
                    block.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    block.setStat(context.getString(figure.key.title), format(figure.value), background, foreground)
                }
            }
            binding.statContent.addView(blocksRow)
        }
        figures.drop(BLOCK_COUNT).forEach { figure ->
            val row = LinearLayout(context).apply { orientation = HORIZONTAL }
            val rowBinding = PlayerStatsRowBinding.inflate(inflater, row)
            // The label takes all the remaining width, which pushes the value to the row's end.
            rowBinding.statsRowLabel.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            rowBinding.statsRowLabel.setText(figure.key.title)
            rowBinding.statsRowValue.text = format(figure.value)
            binding.statContent.addView(row)
        }
    }

    /**
     * Floats and doubles are rounded to at most one fraction digit using the default locale, for
     * example 12.345 becomes "12.3" in an English locale. Integer types use toString.
     */
    private fun format(value: Number): String = when (value) {
        is Float, is Double -> NumberFormat.getNumberInstance().apply { maximumFractionDigits = 1 }.format(value)
        else -> value.toString()
    }

    /**
     * Color.parseColor throws IllegalArgumentException on strings it cannot read; runCatching
     * turns that, like a null string, into the fallback.
     */
    private fun parseColor(color: String?, fallback: Int): Int =
        color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: fallback

    private companion object {
        const val BLOCK_COUNT = 3
    }
}
