/*
 * Shows one player in a lineup as either a detailed tactical item or a simpler average item, and
 * animates between the two. setConfig is the entry point: it fills the child views through
 * applyAppearance, then fades the item in on the first config or moves and morphs it on later
 * ones. hideWithAction fades the item out and reports back when that ends. Both entry points first
 * stop the running animators kept in the shared animator fields. currentConfig records the last
 * applied config, and clicks on the player image pass it to onClick.
 */
package com.ixlalia.viewcomponents

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import com.ixlalia.databinding.TacticalLineupPlayerItemBinding
import com.ixlalia.match.lineup.Appearance
import com.ixlalia.match.lineup.Config
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.setPlayerImageUrl
import com.ixlalia.ui.view.util.convertDpToPixel

/**
 * Callback type used both for click events, which receive the current config, and for the hide end
 * action, which receives the view itself.
 */
typealias ActionListener<T> = (config: T) -> Unit

class PlayerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Called with currentConfig, which is null if setConfig has not yet been called.
     */
    var onClick: ActionListener<Config?>? = null

    private val itemSize = context.convertDpToPixel(88f)
    private val padding = context.convertDpToPixel(6f)
    private val badgeSize = context.convertDpToPixel(48f)
    /**
     * Inputs of 88, 48 and 6 give 44 − 24 − 6 = 14 in the same converted units. The player image,
     * skills badge and simple item are shifted down by this amount in the average pose.
     */
    private val verticalOffset = (itemSize / 2f) - (badgeSize / 2f) - padding

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding = TacticalLineupPlayerItemBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Last config given to setConfig. Its null state selects the first-reveal branch, and it is
     * compared by equality to skip repeated configs.
     */
    private var currentConfig: Config? = null

    init {
        binding.ivPlayerImage.setOnClickListener(::handleClick)
    }

    /**
     * The clicked view is ignored. Only the stored config is reported.
     */
    private fun handleClick(view : View){
        onClick?.invoke(currentConfig)
    }

    /**
     * References to started animators, so that cancelAnimations can stop them before a new hide or
     * config change begins.
     */
    private var hideAnimator: Animator? = null
    private var revealAnimator: Animator? = null
    private var revealSequence: Animator? = null
    private var averageMoveAnimator: Animator? = null
    private var tacticalMoveAnimator: Animator? = null

    /**
     * Any of these may be null or already finished. Cancelling through the safe call is then a
     * no-op.
     */
    private fun cancelAnimations() {
        hideAnimator?.cancel()
        revealAnimator?.cancel()
        revealSequence?.cancel()
        averageMoveAnimator?.cancel()
        tacticalMoveAnimator?.cancel()
    }

    /**
     * Writes the data only. Visibility, alpha and translation changes for the two modes are
     * handled by the animations in setConfig.
     */
    private fun applyAppearance(appearance: Appearance) {
        when (appearance) {
            is Appearance.Tactical -> {
                val events = appearance.events

                // Each helper returns a drawable resource id, and 0 means no icon for that event.
                val goalIcon = events.determineGoalIcon()
                val cardIcon = events.determineCardIcon()
                val substitutionIcon = events.determineSubstitutionIcon()

                // Update views
                with(binding) {
                    ivPlayerImage.setPlayerImageUrl(appearance.imageUrl)
                    tvPlayerName.text = appearance.name
                    cvSkillsBadge.setSkillsCount(appearance.skillsCount)

                    // Only the four listed goal combinations change the counters. Any other
                    // combination, such as exactly one regular goal, matches no branch and leaves
                    // both counters as they were.
                    if (goalIcon != 0) {
                        ivGoalIcon.visibility = View.VISIBLE
                        ivGoalIcon.setImageResource(goalIcon)
                        val goals = events.goals
                        when {
                            goals.regular == 0 && goals.own == 0 -> {
                                // No goals
                                tvGoalsOffset.visibility = View.GONE
                                tvGoalsCenter.visibility = View.GONE
                            }
                            // One count in the center when only regular goals exist. When own
                            // goals also exist, the regular count moves to the offset label so it
                            // does not sit on the same spot.
                            goals.regular > 1 && goals.own == 0 -> {
                                // >1 regular goal
                                tvGoalsOffset.visibility = View.GONE
                                tvGoalsCenter.visibility = View.VISIBLE
                                tvGoalsCenter.text = goals.regular.toString()
                            }
                            goals.regular > 1 && goals.own >= 1 -> {
                                // >1 regular goal and own goals
                                tvGoalsCenter.visibility = View.GONE
                                tvGoalsOffset.visibility = View.VISIBLE
                                tvGoalsOffset.text = goals.regular.toString()
                            }
                            // An own-goals-only count is shown in the center in the red colour
                            // resource.
                            goals.regular == 0 && goals.own > 1 -> {
                                // >1 own goal only
                                tvGoalsOffset.visibility = View.GONE
                                tvGoalsCenter.visibility = View.VISIBLE
                                tvGoalsCenter.text = goals.own.toString()
                                tvGoalsCenter.setTextColor(ContextCompat.getColor(tvGoalsCenter.context, R.color.fredRed))
                            }
                        }
                    }
                    if (cardIcon != 0) {
                        ivCardIcon.visibility = View.VISIBLE
                        ivCardIcon.setImageResource(cardIcon)
                    }
                    if (substitutionIcon != 0) {
                        ivSubstitutionIcon.visibility = View.VISIBLE
                        ivSubstitutionIcon.setImageResource(substitutionIcon)
                    }
                }
            }
            is Appearance.Average -> {
                // In average mode, the image and the simple item are updated. Name, badge and
                // event icons keep their earlier content.
                binding.ivPlayerImage.setPlayerImageUrl(appearance.imageUrl)
                binding.cvSimplePlayerItem.updateAppearance(appearance)
            }
        }
    }

    /**
     * Scaling variant shrinks to zero as it fades. endAction receives this view when the animator
     * ends. Through the framework listener, that also happens when a later call cancels the
     * animator.
     */
    fun hideWithAction(withScaling: Boolean, endAction: ActionListener<View>) {
        cancelAnimations()

        // Hide view
        val fadeOut = PropertyValuesHolder.ofFloat(View.ALPHA, 0f)
        // The animator is stored before it starts, so a following setConfig or hideWithAction can
        // cancel it.
        hideAnimator = (if (withScaling) {
           ObjectAnimator.ofPropertyValuesHolder(this, fadeOut,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f))
        } else {
            ObjectAnimator.ofPropertyValuesHolder(this, fadeOut)
        }).apply {
            duration = 500L
            interpolator = DecelerateInterpolator()
            doOnEnd {
                endAction(this@PlayerItemView)
            }
            start()
        }
    }

    fun setConfig(config: Config, revealWithScaling: Boolean) {
        // Relies on Config equality, so an equal but new instance is also skipped, with no
        // re-layout or animation.
        if (config == currentConfig) {
            // Do nothing
            return
        }

        // Ensure running animations are stopped
        cancelAnimations()

        // Apply appearance immediately
        applyAppearance(config.appearance)

        // First config: the item fades in from alpha 0 at its laid-out position. Later configs
        // take the else branch and move instead.
        if (currentConfig == null) {
            // Initial setup
            val fadeIn = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
            revealAnimator = (if (revealWithScaling) {
                ObjectAnimator.ofPropertyValuesHolder(this, fadeIn,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f))
            } else {
                ObjectAnimator.ofPropertyValuesHolder(this, fadeIn)
            }).apply {
                duration = 500L
                interpolator = DecelerateInterpolator()
            }

            when (val appearance = config.appearance) {
                is Appearance.Tactical -> {
                    // Reveal tactical view...
                    binding.cvSimplePlayerItem.alpha = 0f
                    revealAnimator?.start()
                }
                is Appearance.Average -> {
                    // Reveal simple view...
                    // First put the tactical views into their simple-view state
                    with(binding) {
                        // Matches the end values of the average transition below (scale 0.79,
                        // offset verticalOffset), so a first average reveal starts in the same
                        // pose an animated switch would reach.
                        ivPlayerImage.scaleX = 0.79f
                        ivPlayerImage.scaleY = 0.79f
                        ivPlayerImage.translationY = verticalOffset

                        tvPlayerName.alpha = 0f
                        clEventIconContainer.alpha = 0f
                        cvSimplePlayerItem.apply {
                            // With scaling, the simple item starts invisible and is cross-faded in
                            // after the pop-in. Without scaling, its alpha is left as it is.
                            if (revealWithScaling) {
                                alpha = 0f
                            }
                            translationY = verticalOffset
                        }
                    }

                    // Animate reveal
                    revealSequence = if (revealWithScaling) {
                        // Sequential: 500 ms of fade and scale for the whole item, then 500 ms in
                        // which the player image fades out and the simple item fades in, about 1 s
                        // in total.
                        AnimatorSet().apply {
                            playSequentially(revealAnimator, AnimatorSet().apply {
                                duration = 500L
                                interpolator = DecelerateInterpolator()
                                playTogether(
                                    ObjectAnimator.ofFloat(binding.ivPlayerImage, View.ALPHA, 0f),
                                    ObjectAnimator.ofFloat(binding.cvSimplePlayerItem, View.ALPHA, 1f)
                                )
                            })
                        }
                    } else {
                        // Hide player image directly
                        binding.ivPlayerImage.alpha = 0f

                        // revealAnimator was just assigned, so the safe call starts whichever
                        // animator was chosen.
                        revealAnimator
                    }?.also(Animator::start)
                }
            }
        } else {
            // Animate appearance if necessary
            if (alpha != 1f) {
                // Resumes from the current alpha, for example 0 after a completed hide, instead of
                // jumping. This animator is not stored in a field.
                ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat(View.ALPHA, alpha, 1f)).apply {
                    duration = 500L
                    interpolator = DecelerateInterpolator()
                    start()
                }
            }

            // Animate to config position
            val moveToConfigPosition = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, config.position.x - left - measuredWidth / 2f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, config.position.y - top - measuredHeight / 2f))

            // Animate...
            when (val appearance = config.appearance) {
                is Appearance.Tactical -> {
                    // ...to tactical view
                    // Cross-fade from simple item to player image first
                    val crossFade = AnimatorSet().apply {
                        duration = 500L
                        playTogether(
                            ObjectAnimator.ofFloat(binding.cvSimplePlayerItem, View.ALPHA, 0f),
                            ObjectAnimator.ofFloat(binding.ivPlayerImage, View.ALPHA, 1f))
                    }

                    // Set duration overrides each child, so the cross-fade runs for 500 ms first,
                    // then the move and restore group runs for another 500 ms. This undoes every
                    // value the average transition sets.
                    tacticalMoveAnimator = AnimatorSet().apply {
                        duration = 500L
                        play(moveToConfigPosition)
                            .with(ObjectAnimator.ofPropertyValuesHolder(binding.ivPlayerImage,
                                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
                                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)))
                            .with(ObjectAnimator.ofFloat(binding.ivPlayerImage, View.TRANSLATION_Y, 0f))
                            .with(ObjectAnimator.ofFloat(binding.cvSkillsBadge, View.ALPHA, 1f))
                            .with(ObjectAnimator.ofFloat(binding.cvSkillsBadge, View.TRANSLATION_Y, 0f))
                            .with(ObjectAnimator.ofFloat(binding.cvSimplePlayerItem, View.TRANSLATION_Y, 0f))
                            .with(ObjectAnimator.ofFloat(binding.tvPlayerName, View.ALPHA, 1f))
                            .with(ObjectAnimator.ofFloat(binding.clEventIconContainer, View.ALPHA, 1f))
                            .after(crossFade)
                        interpolator = DecelerateInterpolator()
                        start()
                    }
                }
                is Appearance.Average -> {
                    // ...to traditional view
                    val crossFade = AnimatorSet().apply {
                        duration = 500L
                        playTogether(
                            // Fade out player image
                            ObjectAnimator.ofFloat(binding.ivPlayerImage, View.ALPHA, 0f),
                            // Fade in simple item
                            ObjectAnimator.ofFloat(binding.cvSimplePlayerItem, View.ALPHA, 1f))
                    }

                    // Runs first, 500 ms for every child: moves the item and puts the image,
                    // badge, name and icons into the same pose used by the first average reveal.
                    val transition = AnimatorSet().apply {
                        duration = 500L
                        // Move to pos
                        play(moveToConfigPosition)
                            // Scale down image
                            .with(ObjectAnimator.ofPropertyValuesHolder(binding.ivPlayerImage,
                                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.79f),
                                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.79f)))
                            // Shift image
                            .with(ObjectAnimator.ofFloat(binding.ivPlayerImage, View.TRANSLATION_Y, verticalOffset))
                            // Shift & Fade out skills badge
                            .with(ObjectAnimator.ofFloat(binding.cvSkillsBadge, View.ALPHA, 0f))
                            .with(ObjectAnimator.ofFloat(binding.cvSkillsBadge, View.TRANSLATION_Y, verticalOffset))
                            // Move down simple item
                            .with(ObjectAnimator.ofFloat(binding.cvSimplePlayerItem, View.TRANSLATION_Y, verticalOffset))
                            // Fade out name and event icons
                            .with(ObjectAnimator.ofFloat(binding.tvPlayerName, View.ALPHA, 0f))
                            .with(ObjectAnimator.ofFloat(binding.clEventIconContainer, View.ALPHA, 0f))
                    }

                    // Cross-fade once the transition has finished
                    averageMoveAnimator = AnimatorSet().apply {
                        // This outer set has no duration of its own, so both inner sets keep their
                        // 500 ms each, about 1 s in total.
                        play(transition).before(crossFade)
                        interpolator = DecelerateInterpolator()
                        start()
                    }
                }
            }
        }

        // Stored only after the animations are set up, so the next call compares against this
        // config and takes the transition branch.
        currentConfig = config
    }
}
