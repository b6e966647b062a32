/*
 * Renders one lineup entry from an Appearance.Average: updateAppearance parses its colour strings,
 * sets the shirt number and turns on the inner ring for substituted-in players. The circle colour
 * setter picks the outline colour, and both colour setters skip work when the value is unchanged.
 * onDraw paints the circles first and then lets the text view draw the number on top.
 */
package com.ixlalia.viewcomponents

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.ixlalia.match.lineup.Appearance
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.ui.view.util.isThemeDependent
import com.ixlalia.ui.view.util.convertDpToPixel
import kotlin.math.roundToInt

/**
 * Draws the player's shirt number on a circle filled with the club colour.
 * Players who were substituted in get an additional white ring with an outline
 * around the coloured circle. Theme-dependent club colours are outlined with the
 * theme's club colour outline.
 */
@StabilityInferred(parameters = 0)
class SimplePlayerItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Preferred size for both dimensions; with the 18dp outer radius this leaves 2dp per side, and
     * the 2dp stroke centred on that radius reaches 19dp.
     */
    private val diameterPx = context.convertDpToPixel(40f).roundToInt()
    private val outerRadius = context.convertDpToPixel(18f)
    /**
     * When the inner ring is shown, the club-coloured circle shrinks from 18dp to 15dp radius,
     * leaving a 3dp white band.
     */
    private val innerRingInset = context.convertDpToPixel(3f)
    private val whiteColor = ContextCompat.getColor(context, R.color.white)
    private val blackColor = ContextCompat.getColor(context, R.color.black)

    /**
     * True when the fill colour is theme dependent, in which case an outline is drawn around the
     * club circle even without the inner ring.
     */
    private var hasThemeOutline = false
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = blackColor
        strokeWidth = context.convertDpToPixel(2f)
        style = Paint.Style.STROKE
    }
    private val innerFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = whiteColor
    }

    private var drawInnerCircle: Boolean = false
        set(value) {
            if (field == value) {
                return
            }
            field = value
            invalidate()
        }

    init {
        // A new Paint starts black, so this first call passes the equality check and sets the
        // outline state for white.
        setCircleColor(whiteColor)

        gravity = Gravity.CENTER
        typeface = ResourcesCompat.getFont(context, com.ixlalia.ui.R.font.dfl_bold)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        setTextColor(blackColor)
    }

    private fun setCircleColor(@ColorInt color: Int) {
        if (fillPaint.color == color) {
            return
        }
        fillPaint.color = color

        if (color.isThemeDependent(context)) {
            outlinePaint.color = context.theme.attrToColor(R.attr.clubColorOutline)
            hasThemeOutline = true
        } else {
            // A non-theme colour gets an outline of the same colour, so it blends into the fill
            // but still outlines the white band when the inner ring is shown.
            outlinePaint.color = color
            hasThemeOutline = false
        }
        invalidate()
    }

    private fun setCircleColor(color: String) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
        setCircleColor(Color.parseColor(color))
    }

    override fun onDraw(canvas: Canvas) = with(canvas) {
        val centerX = width / 2f
        val centerY = height / 2f
        if (!drawInnerCircle) {
            drawCircle(centerX, centerY, outerRadius, fillPaint)
            if (hasThemeOutline) {
                drawCircle(centerX, centerY, outerRadius, outlinePaint)
            }
        } else {
            // Drawn in this order so the smaller club disc covers the centre of the outlined white
            // disc.
            drawCircle(centerX, centerY, outerRadius, innerFillPaint)
            drawCircle(centerX, centerY, outerRadius, outlinePaint)
            drawCircle(centerX, centerY, outerRadius - innerRingInset, fillPaint)
            if (hasThemeOutline) {
                drawCircle(centerX, centerY, outerRadius - innerRingInset, outlinePaint)
            }
        }
        // Called last so the shirt number is drawn over the circles.
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Requests diameterPx; an EXACTLY spec overrides it and an AT_MOST spec caps it.
        val width: Int = View.resolveSize(diameterPx, widthMeasureSpec)
        val height: Int = View.resolveSize(diameterPx, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    fun setTextColor(color: String) {
        val parsedColor = Color.parseColor(color)
        if (currentTextColor == parsedColor) {
            return
        }
        // Resolves to TextView's Int overload, not back to this String version.
        this.setTextColor(parsedColor)
    }

    fun updateAppearance(appearance: Appearance.Average) {
        setCircleColor(appearance.color)
        setTextColor(appearance.textColor)
        text = appearance.shirtNumber?.toString().orEmpty()
        drawInnerCircle = appearance.events.substitutions.subIn
    }
}
