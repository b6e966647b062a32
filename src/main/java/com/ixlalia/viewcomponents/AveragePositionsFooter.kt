/*
 * Shows a footer with a switch for average positions and animates the height of the positional
 * trends container to match. Switch changes are stored in switchChecked and forwarded through
 * onAveragePositionSelected. The host then reports progress through animateSwitchViewState and the
 * data outcome through setFooterState. setFooterState either runs togglePositionalTrends, which
 * drives expandAnimator to expandedHeight or zero, or runs collapsePositionalTrends, which drives
 * collapseAnimator to collapsedHeight.
 */
package com.ixlalia.viewcomponents

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlalia.databinding.ViewAveragePositionsFooterBinding
import com.ixlalia.ui.view.MatchFactsAdvertisement
import com.ixlalia.ui.view.util.convertDpToPixel
import com.ixlalia.ui.view.util.fade
import kotlin.math.roundToInt

class AveragePositionsFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Tracking
    companion object {
        const val AVERAGE_POSITIONS_TRACKING_EVENT_LABEL = "Average positions"
    }

    /**
     * This view is passed as the parent, so the inflated views end up inside this
     * ConstraintLayout.
     */
    private val binding = ViewAveragePositionsFooterBinding.inflate(LayoutInflater.from(context), this)

    val cvAwsMatchFactsBanner: MatchFactsAdvertisement = binding.cvAwsMatchFactsBanner

    /**
     * Receives the switch's new checked state on every change; when it is null, nobody is
     * notified.
     */
    var onAveragePositionSelected: ((Boolean) -> Unit)? = null

    private var switchChecked = false

    /**
     * These are 100 dp here and 140 dp for expandedHeight, converted to pixels and rounded: the
     * height after an error and the full height.
     */
    private var collapsedHeight = context.convertDpToPixel(100f).roundToInt()
    /**
     * Created without values, so setIntValues must run before each start. Reassigning layoutParams
     * after changing the height makes the container lay out again on every frame.
     */
    private val collapseAnimator = ValueAnimator.ofInt().apply {
        duration = 500L
        addUpdateListener {
            with(binding.llPositionalTrendsContainer) {
                val value = it.animatedValue as Int
                layoutParams.height = value
                layoutParams = layoutParams
            }
        }
        if (isRunning) {
            cancel()
        }
    }

    private var expandedHeight = context.convertDpToPixel(140f).roundToInt()
    private val expandAnimator = ValueAnimator.ofInt().apply {
        duration = 500L
        addUpdateListener {
            with(binding.llPositionalTrendsContainer) {
                val value = it.animatedValue as Int
                layoutParams.height = value
                layoutParams = layoutParams
            }
        }
        if (isRunning) {
            cancel()
        }
    }

    /**
     * Stays null until the first setFooterState call, so the first CONTENT or EMPTY always takes
     * effect.
     */
    private var footerState: FooterState? = null

    init {

        with(binding.scAveragePositionSwitch) {
            setOnCheckedChangeListener { _, isChecked ->
                switchChecked = isChecked
                onAveragePositionSelected?.invoke(isChecked)
            }
        }
    }

    /**
     * Does nothing while the switch is off. With isLoading true it blocks clicks at once, then
     * after 1000 ms fades the switch and label out and the loading label and progress bar in over
     * 300 ms. With isLoading false it reverses this without delay and re-enables clicks.
     */
    fun animateSwitchViewState(isLoading: Boolean) {
        with(binding) {
            if (!switchChecked) return
            if (switchChecked && isLoading) {
                scAveragePositionSwitch.isClickable = false
                scAveragePositionSwitch.fade(value = 0f, fadeDuration = 300, fadeStartDelay = 1000)
                tvSwitchLabel.fade(value = 0f, fadeDuration = 300, fadeStartDelay = 1000)
                tvSwitchLoadingLabel.fade(value = 1f, fadeDuration = 300, fadeStartDelay = 1000)
                pbSwitch.fade(value = 1f, fadeDuration = 300, fadeStartDelay = 1000)
            } else if (switchChecked && !isLoading) {
                pbSwitch.fade(value = 0f, fadeDuration = 300)
                tvSwitchLoadingLabel.fade(value = 0f, fadeDuration = 300)
                tvSwitchLabel.fade(value = 1f, fadeDuration = 300)
                scAveragePositionSwitch.fade(value = 1f, fadeDuration = 300)
                scAveragePositionSwitch.isClickable = true
            }
        }
    }

    val positionalTrends: PositionalTrendsView
        get() = binding.cvPositionalTrends

    fun setFooterState(state: FooterState) {
        when (state) {
            FooterState.CONTENT -> {
                // CONTENT and EMPTY apply only after null or ERROR, so moving between them is
                // ignored. For example, null to CONTENT animates, EMPTY then does nothing, ERROR
                // collapses, and a later EMPTY animates again.
                if (footerState != state && footerState != FooterState.EMPTY) {
                    togglePositionalTrends(switchChecked)
                    footerState = state
                }
            }
            FooterState.EMPTY -> {
                if (footerState != state && footerState != FooterState.CONTENT) {
                    togglePositionalTrends(switchChecked)
                    footerState = state
                }
            }
            FooterState.ERROR -> {
                if (footerState != state) {
                    collapsePositionalTrends()
                    footerState = state
                }
            }
        }
    }

    /**
     * Starts from the container's current measured height and moves to expandedHeight when show is
     * true, otherwise to 0.
     */
    fun togglePositionalTrends(show: Boolean) {
        if (show) {
            expandAnimator.setIntValues(binding.llPositionalTrendsContainer.measuredHeight, expandedHeight)
        } else {
            expandAnimator.setIntValues(binding.llPositionalTrendsContainer.measuredHeight, 0)
        }
        expandAnimator.start()
    }

    private fun collapsePositionalTrends() {
        collapseAnimator.setIntValues(binding.llPositionalTrendsContainer.measuredHeight, collapsedHeight)
        collapseAnimator.start()
    }
}
