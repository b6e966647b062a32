/*
 * Draws two columns side by side, each with a bar, a one-decimal label and a horizontal marker
 * line. Callers set the colours as strings read by Color.parseColor, the bar values as floats and
 * the marker values as ints. Each setter stores its values and calls invalidate, so the setters
 * can be called in any order. onDraw scales all four values against one shared maximum and passes
 * each side's share of the height to drawColumn.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.ixlalia.ui.view.util.convertDpToPixel
import java.util.Locale

/**
 * xGoals chart: per side a bar of the expected goals (primary values, labelled with one decimal)
 * and a marker line at the goals actually scored (secondary values).
 */
class VerticalDoubleBarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val leftBarPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rightBarPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val leftTextPaint = textPaint()
    private val rightTextPaint = textPaint()
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        strokeWidth = context.convertDpToPixel(2f)
    }

    private var leftPrimary = 0f
    private var rightPrimary = 0f
    private var leftSecondary = 0
    private var rightSecondary = 0

    private fun textPaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = context.convertDpToPixel(12f)
    }

    fun setColors(leftBarColor: String, leftTextColor: String, rightBarColor: String, rightTextColor: String) {
        leftBarPaint.color = Color.parseColor(leftBarColor)
        leftTextPaint.color = Color.parseColor(leftTextColor)
        rightBarPaint.color = Color.parseColor(rightBarColor)
        rightTextPaint.color = Color.parseColor(rightTextColor)
        invalidate()
    }

    fun setPrimaryValues(leftValue: Float, rightValue: Float) {
        leftPrimary = leftValue
        rightPrimary = rightValue
        invalidate()
    }

    fun setSecondaryValues(leftValue: Int, rightValue: Int) {
        leftSecondary = leftValue
        rightSecondary = rightValue
        invalidate()
    }

    /**
     * The width is whatever the parent offers. The height asks for 120dp, and resolveSize lets an
     * EXACTLY or AT_MOST spec from the parent override it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec),
            resolveSize(context.convertDpToPixel(HEIGHT_DP).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: bar values 1.4 and 0.6 with marker values 2 and 0 give a scale of 2. The left
        // bar then fills 0.7 of the height with its marker at the top, and the right bar fills 0.3
        // with its marker on the bottom edge. The floor of 1 keeps an all-zero chart from dividing
        // by zero.
        val scale = maxOf(leftPrimary, rightPrimary, leftSecondary.toFloat(), rightSecondary.toFloat(), 1f)
        val columnWidth = width / 2f
        drawColumn(canvas, 0f, columnWidth, leftPrimary / scale, leftSecondary / scale, leftPrimary, leftBarPaint, leftTextPaint)
        drawColumn(canvas, columnWidth, columnWidth, rightPrimary / scale, rightSecondary / scale, rightPrimary, rightBarPaint, rightTextPaint)
    }

    private fun drawColumn(
        canvas: Canvas, left: Float, columnWidth: Float, barRatio: Float, markerRatio: Float,
        value: Float, barPaint: Paint, labelPaint: Paint
    ) {
        // The bar fills the middle half of its column: in a 200px column starting at 0, it runs
        // from 50 to 150.
        val barLeft = left + columnWidth / 4f
        val barRight = left + columnWidth * 3f / 4f
        // Canvas y grows downward, so a ratio of 1 puts the top of the bar at y 0.
        val barTop = height * (1f - barRatio)
        canvas.drawRect(barLeft, barTop, barRight, height.toFloat(), barPaint)
        // Locale.ROOT always gives a dot as the decimal separator, so 1.43 prints as "1.4". The
        // label sits at the centre of the column, half a text size above the bottom, over the bar.
        canvas.drawText(String.format(Locale.ROOT, "%.1f", value), left + columnWidth / 2f, height - labelPaint.textSize / 2f, labelPaint)
        val markerY = height * (1f - markerRatio)
        canvas.drawLine(barLeft, markerY, barRight, markerY, markerPaint)
    }

    private companion object {
        const val HEIGHT_DP = 120f
    }
}
