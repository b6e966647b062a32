/*
 * Shows four attacking-zone bars with numeric labels and an empty-state view, all driven by one
 * staged state. setColor and setZones only replace that state. update then toggles the empty-state
 * view, recolours and rewrites the labels and sets bar heights. Last, it calls each bar's update
 * so the bars animate to the values just given.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixlalia.databinding.AttackingZoneChartBinding
import com.ixlalia.model.stats.AttackingZone
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.attrToColor

class AttackingZoneChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = AttackingZoneChartBinding.inflate(LayoutInflater.from(context), this)

    private val backgroundColor = context.theme.attrToColor(R.attr.backgroundColorCardHard)

    private data class AttackingZoneChartState(
        val textColor: Int,
        val zoneColor: Int,
        val zones: List<Int>
    ) {
        // Empty when there are no zones or none is positive, e.g. [0, 0, 0, 0].
        fun isEmpty() = zones.isEmpty() || zones.all { it <= 0 }
    }

    private var state = AttackingZoneChartState(
        backgroundColor, backgroundColor, listOf(0, 0, 0, 0)
    )

    private val zoneBars = arrayOf(
        binding.cvAttackingZoneBar0,
        binding.cvAttackingZoneBar1,
        binding.cvAttackingZoneBar2,
        binding.cvAttackingZoneBar3,
    )

    private val zoneTexts: Array<TextView> = arrayOf(
        binding.tvAttackingZoneText0,
        binding.tvAttackingZoneText1,
        binding.tvAttackingZoneText2,
        binding.tvAttackingZoneText3
    )

    init {
        setBackgroundColor(backgroundColor)
    }

    /** Local helpers */
    private fun applyZoneColors() {
        zoneBars.forEach {
            it.setColor(state.zoneColor)
        }

        // Positive zones get the text colour; zero zones, or every label when empty, take the zone
        // colour unless it equals the background. For example, [3, 0, 5, 0] in red makes labels 1
        // and 3 red.
        if (state.isEmpty()) zoneTexts.forEach { text ->
            text.setTextColor(
                if (state.zoneColor == backgroundColor) state.textColor else state.zoneColor
            )
        } else zoneTexts.forEachIndexed { index, text ->
            text.setTextColor(if (state.zones[index] > 0) {
                state.textColor
            } else {
                if (state.zoneColor == backgroundColor) state.textColor else state.zoneColor
            })
        }
    }

    private fun updateEmptyState() {
        binding.llAttackingZoneEmptyState.isVisible = state.isEmpty()
    }

    private fun updateZoneLabels() {
        // Indexes zones 0 to 3, so a non-reset zone list needs at least four entries.
        zoneTexts.forEachIndexed { index, tv ->
            tv.text = state.zones[index].toString()
        }
        // Each zone value is passed straight through as the bar's percentage height; zero bars are
        // hidden but keep their space.
        zoneBars.forEachIndexed { index, acz ->
            acz.setPercentageHeight(state.zones[index].toFloat())
            acz.visibility = if (state.zones[index] > 0) View.VISIBLE else View.INVISIBLE
        }
    }

    /** Public */
    fun setColor(zoneColor: Int, textColor: Int) {
        state = state.copy(textColor = textColor, zoneColor = zoneColor)
    }

    fun setZones(zones: List<AttackingZone>?) {
        // Null, empty or all-non-positive input is stored as four zeros, so labels and bars still
        // get four values.
        state = if (zones.isNullOrEmpty() || zones.all { it.ratio <= 0 }) {
            state.copy(zones = listOf(0, 0, 0, 0)) // reset the state
        } else {
            state.copy(zones = zones.map { it.ratio })
        }
    }

    fun update() {
        updateEmptyState()
        applyZoneColors()
        updateZoneLabels()
        // Bars run last because their update animates toward the colour and height set just above.
        zoneBars.forEach { it.update() }
    }
}
