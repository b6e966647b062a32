/*
 * Builds a privacy setting row with a title, a description body, a switch and an arrow icon. The
 * body expands and collapses by animating its height. On the first layout pass where the body has
 * a positive height, onLayout records that height as the expanded size and collapses the body to
 * zero. showDescription then animates from the current measured height to either 0 or that
 * recorded height. Clicks go to callbacks supplied by the caller.
 */
package com.ixlalia.onboarding.privacy

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.ixlalia.databinding.PrivacySettingViewBinding
import com.ixlalia.ui.R

class PrivacySettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PrivacySettingViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Zero means the body has not been measured yet. This value is set once in onLayout and
     * nothing resets it, so later text changes do not update the expanded size.
     */
    private var expandedHeight: Int = 0

    /**
     * One animator serves both directions, and each showDescription call replaces its start and
     * end values before starting it.
     */
    private val heightAnimator: ValueAnimator = ValueAnimator.ofInt().apply {
        duration = 500 // Animation duration in milliseconds
        addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            binding.llBodyContainer.updateLayoutParams { height = animatedValue }
        }
        if (isRunning) cancel()
    }

    var groupId: String = ""

    fun setTextContent(title: String, description: String) {
        binding.tvTitle.text = title
        binding.tvDescription.text = description
    }

    fun setTitleOnClick(onClick: () -> Unit) {
        binding.llTitleClickContainer.setOnClickListener { onClick() }
    }

    fun setDetailsLinkOnClick(onClick: () -> Unit) {
        binding.tvDetailsLink.setOnClickListener { onClick() }
    }

    fun setSwitchOnClick(onClick: () -> Unit) {
        binding.scPrivacySwitch.setOnClickListener { onClick() }
    }

    val isDescriptionVisible: Boolean
        get() {
            // This reads the laid-out height, so it is true as soon as an expanding animation
            // lifts the height above zero, even before the animation finishes.
            return binding.llBodyContainer.height > 0
        }

    var isSwitchChecked: Boolean
        get() {
            return binding.scPrivacySwitch.isChecked
        }
        set(value) {
            binding.scPrivacySwitch.isChecked = value
        }

    fun showDescription(show: Boolean) {
        if (show) {
            // For example, with expandedHeight 240 and a collapsed body, the animation runs from 0
            // to 240 over 500 ms. If this is called before the first layout, the target is still 0
            // and the body stays closed.
            heightAnimator.setIntValues(binding.llBodyContainer.measuredHeight, expandedHeight)
            binding.ivArrowIcon.setImageResource(R.drawable.ic_attr_color_arrow_simple_up)
        } else {
            heightAnimator.setIntValues(binding.llBodyContainer.measuredHeight, 0)
            binding.ivArrowIcon.setImageResource(R.drawable.ic_attr_color_arrow_simple_down)
        }
        heightAnimator.start()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This runs once: the body's natural height is captured and then forced to 0, so the row
        // starts collapsed.
        if (binding.llBodyContainer.height > 0 && expandedHeight == 0) {
            expandedHeight = binding.llBodyContainer.height
            binding.llBodyContainer.updateLayoutParams { height = 0 }
        }
    }

    fun setSwitchEnabled(enabled: Boolean) {
        binding.scPrivacySwitch.isEnabled = enabled
        // Besides ignoring input, a disabled switch is dimmed to 40% opacity.
        binding.scPrivacySwitch.alpha = if (enabled) 1f else 0.4f
    }
}
