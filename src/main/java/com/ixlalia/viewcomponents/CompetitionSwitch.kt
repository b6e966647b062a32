/*
 * Shows a two-button toggle between the BUNDESLIGA and BUNDESLIGA2 competitions. A click writes
 * selectedCompetition, whose setter restyles both buttons through applyCompetitionStyle, and only
 * then calls onSwitchClick, so the callback can read the new value. The same styling runs once in
 * init so the default BUNDESLIGA state is visible before any click.
 */
package com.ixlalia.viewcomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlalia.DFLApplication
import com.ixlalia.databinding.DflCompetitionSwitchBinding
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.attrToColor

class CompetitionSwitch @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: DflCompetitionSwitchBinding

    /**
     * Runs after a click has already updated selectedCompetition; when null, clicks only restyle
     * the buttons.
     */
    var onSwitchClick: (() -> Unit)? = null

    /**
     * Setting this from code also restyles at once, even for the current value, but never calls
     * onSwitchClick; only button clicks notify the listener.
     */
    var selectedCompetition = DFLApplication.Companion.Competitions.BUNDESLIGA
        set(value) {
            field = value
            applyCompetitionStyle(value)
        }

    init {
        // Must come before applyCompetitionStyle, which reads binding; the property initializer
        // above does not run the setter, so the explicit call below styles the initial state.
        binding = DflCompetitionSwitchBinding.inflate(LayoutInflater.from(context), this)

        applyCompetitionStyle(selectedCompetition)

        binding.bBl1.setOnClickListener {
            onBundesligaClick()
        }
        binding.bBl2.setOnClickListener {
            onBundesliga2Click()
        }
    }

    private fun onBundesligaClick() {
        selectedCompetition = DFLApplication.Companion.Competitions.BUNDESLIGA
        onSwitchClick?.invoke()
    }

    private fun onBundesliga2Click() {
        selectedCompetition = DFLApplication.Companion.Competitions.BUNDESLIGA2
        onSwitchClick?.invoke()
    }

    private fun applyCompetitionStyle(competition: DFLApplication.Companion.Competitions) {
        // The selected button gets backgroundColorCardSoft at full alpha and the other gets
        // backgroundColorSiteHighContrast at half alpha.
        when (competition) {
            DFLApplication.Companion.Competitions.BUNDESLIGA -> {
                binding.bBl1.setBackgroundColor(binding.bBl1.context.theme
                        .attrToColor(R.attr.backgroundColorCardSoft))
                binding.bBl1.alpha = 1f
                binding.bBl2.setBackgroundColor(binding.bBl2.context.theme
                        .attrToColor(R.attr.backgroundColorSiteHighContrast))
                binding.bBl2.alpha = 0.5f
            }
            DFLApplication.Companion.Competitions.BUNDESLIGA2 -> {
                binding.bBl1.setBackgroundColor(binding.bBl1.context.theme
                        .attrToColor(R.attr.backgroundColorSiteHighContrast))
                binding.bBl1.alpha = 0.5f
                binding.bBl2.setBackgroundColor(binding.bBl2.context.theme
                        .attrToColor(R.attr.backgroundColorCardSoft))
                binding.bBl2.alpha = 1f
            }
        }
    }
}
