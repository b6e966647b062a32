/*
 * Draws one bar of an attacking-zone chart as a filled, outlined shape whose height, fill colour
 * and outline colour animate to new values. Callers stage a colour and height with setColor and
 * setPercentageHeight, then call update to request a layout. onLayout compares the staged state
 * with the last animated one and, when they differ, starts the fill, stroke and height animators
 * together. Each height frame rebuilds the shared path, and onDraw paints that path with fill
 * first, then stroke.
 */
package com.ixlalia.match.stats.viewcomponents

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.ui.view.util.convertDpToPixel

class AttackingZoneBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object

    private val strokeWidth = context.convertDpToPixel(1f)
    /**
     * Height of the triangular peak above the bar's flat top; also reserved as headroom so a full
     * bar's peak reaches the view's top edge.
     */
    private val peakHeight = context.convertDpToPixel(40f)
    private val sideInset = context.convertDpToPixel(13f)

    private val outlineColor = context.theme.attrToColor(
        R.attr.outlineDeterminingColor
    )

    private val clubColor = context.theme.attrToColor(R.attr.clubColorOutline)

    private val transparentColor = ContextCompat.getColor(
        context, android.R.color.transparent
    )

    private val path = Path()

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = transparentColor
        style = Paint.Style.STROKE
        strokeWidth = this@AttackingZoneBar.strokeWidth
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = transparentColor
        style = Paint.Style.FILL
    }

    private val animationDuration = 500L

    private val heightAnimator = ValueAnimator.ofFloat().apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = animationDuration
        addUpdateListener(::onHeightAnimated)
    }

    private val colorProperty = "color"

    /**
     * Drives the Paint's color setter by name, and ArgbEvaluator blends each colour channel
     * instead of interpolating the packed int.
     */
    private val fillColorAnimator = ObjectAnimator.ofInt(
        fillPaint, colorProperty, fillPaint.color, fillPaint.color
    ).apply {
        setEvaluator(ArgbEvaluator())
        duration = animationDuration
    }

    private val strokeColorAnimator = ObjectAnimator.ofInt(
        strokePaint, colorProperty, strokePaint.color, strokePaint.color
    ).apply {
        setEvaluator(ArgbEvaluator())
        duration = animationDuration
    }

    private data class AttackingZoneBarState(@ColorInt val zoneColor: Int, val percentageHeight: Float) {
        val isVisible = percentageHeight > 0
    }

    /**
     * Height last applied to the path, updated on every animation frame, so the next height
     * animation starts from what is on screen.
     */
    private var currentPercentageHeight = 0f
    private var previousState = AttackingZoneBarState(transparentColor, 0f)
    private var state: AttackingZoneBarState = previousState.copy()

    /**
     * updatePending defers an update requested during layout until the next draw; layoutPending
     * marks that the next layout should start the animations.
     */
    private var updatePending = false
    private var layoutPending = false

    /** Local helpers */
    private fun isOutlineActive() = state.zoneColor == outlineColor && state.isVisible
    /**
     * True when the last animated colour was the outline colour and the staged one is not, so the
     * stroke starts from the club colour and fades out.
     */
    private fun isTransitioningOut() = previousState.zoneColor == outlineColor && state.zoneColor != outlineColor
    private fun onHeightAnimated(animation: ValueAnimator) {
        val newHeightRatio = animation.animatedValue as Float
        updatePath(newHeightRatio)
        invalidate()
    }

    private fun startAnimations() {
        AnimatorSet().apply {
            playTogether(fillColorAnimator, strokeColorAnimator, heightAnimator)
            start()
        }
    }

    private fun updatePath(percentageHeight: Float) {
        currentPercentageHeight = percentageHeight
        val width = width.toFloat()
        val height = height.toFloat()
        // Without a measured size the path keeps its old shape, but the height is still recorded
        // for the next animation.
        if (width <= 0 || height <= 0) return

        val percent = percentageHeight / 100f
        // With a height of 200 px and a 40 px peak, 50% gives topY = 200 - 160 × 0.5 = 120 and a
        // peak at 80; 100% puts the peak at 0.
        val topY = height - ((height - peakHeight) * percent)

        val mid = (width / 2)
        val triangleDepth = peakHeight

        path.reset()
        path.moveTo(sideInset, height) // Bottom-left, inset
        path.lineTo(sideInset, topY) // Left middle, inset
        path.lineTo(0f, topY) // Left edge
        path.lineTo(mid, topY - triangleDepth) // Triangle peak
        path.lineTo(width, topY) // Right edge
        path.lineTo(width - sideInset, topY) // Right middle, inset
        path.lineTo(width - sideInset, height) // Bottom-right, inset
        path.close()
    }

    /** Call backs */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // An update deferred during layout is replayed here, so it still triggers a layout and an
        // animation.
        if (updatePending) update()// ensure that everything is up-to-date.
        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Runs only after update has asked for it and the staged state differs from the last
        // animated one.
        if (state != previousState && layoutPending) {
            fillColorAnimator.setIntValues(previousState.zoneColor, state.zoneColor)
            strokeColorAnimator.setIntValues(
                if (isTransitioningOut()) clubColor else strokePaint.color,
                if (isOutlineActive()) clubColor else transparentColor
            )
            heightAnimator.setFloatValues(currentPercentageHeight, state.percentageHeight)

            // Recorded before starting, so a later update is compared against this target.
            previousState = state.copy()
            layoutPending = false
            startAnimations()
        }
    }

    /** Public */
    fun setColor(@ColorInt zoneColor: Int) {
        state = state.copy(zoneColor = zoneColor)
    }

    fun setPercentageHeight(height: Float) {
        // Heights above 100 are stored as 100; all other values are stored as given.
        state = if (height > 100) {
            state.copy(percentageHeight = 100f)
        } else {
            state.copy(percentageHeight = height)
        }
    }

    fun update() {
        // A layout request made while in layout is deferred to the next onDraw through
        // updatePending.
        if (isInLayout) updatePending = true else {
            updatePending = false
            layoutPending = true
            requestLayout()
        }
    }
}
