/*
 * Draws a two-slice pie in the square that fits inside the padding. The home slice starts at the
 * top and runs clockwise, and the away slice fills the rest. setColors and setValue only store
 * state and invalidate, and the drawing happens in onDraw.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

/** Ball possession pie: the home share (percent) in the home colour, the rest in the away colour. */
class PieChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val homePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val awayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = RectF()

    private var homePercent = 50f

    fun setColors(@ColorInt homeColor: Int, @ColorInt awayColor: Int) {
        homePaint.color = homeColor
        awayPaint.color = awayColor
        invalidate()
    }

    fun setValue(homeValuePercent: Float) {
        // Clamped so that the sweep stays within 0 to 360 degrees; 120 becomes 100, a full home
        // circle.
        homePercent = homeValuePercent.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The smaller padded side sets the diameter, so in a wide view the circle sits at the
        // top-left padding corner and is not centred.
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        bounds.set(paddingLeft.toFloat(), paddingTop.toFloat(), paddingLeft + size, paddingTop + size)
        // For 62.5 percent the home sweep is 225 degrees from the top (-90), and the away slice
        // starts at 135 and sweeps the remaining 135.
        val homeSweep = 360f * homePercent / 100f
        canvas.drawArc(bounds, -90f, homeSweep, true, homePaint)
        canvas.drawArc(bounds, -90f + homeSweep, 360f - homeSweep, true, awayPaint)
    }
}
