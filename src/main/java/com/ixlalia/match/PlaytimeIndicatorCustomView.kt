/*
 * Draws the current match minute as up to four red stroked arc segments around a circular
 * background, starting at twelve o'clock and running clockwise. Setting value only triggers a
 * redraw, and onDraw works out every segment's start and sweep from value.minute each time.
 * Regulation time fills 360 degrees at 4 degrees a minute when the minute is 90 or less. From
 * minute 91 the 90 minutes are squeezed into 270 degrees, and each 15-minute period of extra time
 * takes the next 45 degrees at 3 degrees a minute.
 */
package com.ixlalia.match

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ixlalia.model.match.Minute
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.convertDpToPixel

class PlaytimeIndicatorCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val arcPaint: Paint
    private val arcBounds: RectF
    private var capInset = context.convertDpToPixel(4f)
    private var rectInset = context.convertDpToPixel(2f)
    private var strokeWidth = context.convertDpToPixel(2f)

    /**
     * Start and sweep angles in degrees for each segment; onDraw rewrites them and all four are
     * drawn on every pass.
     */
    private var firstArcStart = 0f
    private var firstArcSweep = 0f
    private var secondArcStart = 0f
    private var secondArcSweep = 0f
    private var thirdArcStart = 0f
    private var thirdArcSweep = 0f
    private var fourthArcStart = 0f
    private var fourthArcSweep = 0f

    var value: Minute = Minute(0, 0)
        set(value) {
            field = value
            invalidate()
        }

    init {
        arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.bundesliga_red)
            style = Paint.Style.STROKE
            this.strokeWidth = this@PlaytimeIndicatorCustomView.strokeWidth
            strokeCap = Paint.Cap.BUTT
        }

        arcBounds = RectF()

        setBackgroundResource(R.drawable.background_circle)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val minute = value.minute

        // -90 degrees is twelve o'clock for drawArc; each segment starts half a capInset late and
        // ends half a capInset early, so a visible gap separates adjacent segments.
        firstArcStart = -90f + (capInset / 2)

        // Insetting by rectInset keeps the stroke, which is centred on the oval's edge, inside the
        // view's bounds.
        arcBounds.set(rectInset, rectInset, width - rectInset, height - rectInset)

        when (minute) {
            in 1..45 -> {
                // 1.8/0.45 is 4 degrees a minute, so minute 30 gives 120 degrees minus the
                // half-cap gap, and minute 45 reaches 180 degrees.
                firstArcSweep = (minute / 0.45f) * 1.8f - (capInset / 2)
                secondArcSweep = 0f
                thirdArcSweep = 0f
                fourthArcSweep = 0f
            }
            in 46..90 -> {
                firstArcSweep = 180.0f - (capInset / 2)

                secondArcStart = 90f + (0f + (capInset / 2))
                secondArcSweep = ((minute - 45) / 0.45f) * 1.8f - (capInset / 2)
                thirdArcSweep = 0f
                fourthArcSweep = 0f
            }
            in 91..105 -> {
                // Past 90 minutes the first two segments each cover 135 degrees, so regulation
                // time ends at 180 degrees, half a turn from twelve o'clock.
                firstArcSweep = 135f - (capInset / 2)

                secondArcStart = (firstArcStart + firstArcSweep) + (capInset / 2)
                secondArcSweep = 135 - (capInset / 2)

                thirdArcStart = (secondArcStart + secondArcSweep) + (capInset / 2)
                // 0.45/0.15 is 3 degrees a minute, so minute 100 gives 30 degrees and minute 105
                // fills the 45 degrees up to 225.
                thirdArcSweep = ((minute - 90) / 0.15f) * 0.45f - (capInset / 2)

                fourthArcSweep = 0f
            }
            in 106..120 -> {
                firstArcSweep = 135f - (capInset / 2)

                secondArcStart = (firstArcStart + firstArcSweep) + (capInset / 2)
                secondArcSweep = 135 - (capInset / 2)

                thirdArcStart = 180f + (capInset / 2)
                thirdArcSweep = 45f - (capInset / 2)

                fourthArcStart = (thirdArcStart + thirdArcSweep) + (capInset / 2)
                // For minutes 106 to 120 the fourth segment starts at about 225 degrees and grows
                // 3 degrees a minute, so minute 120 gives 45 degrees and ends near 270.
                fourthArcSweep = ((minute - 105) / 0.15f) * .45f - (capInset / 2)
            }
        }

        // A zero sweep draws nothing, so segments that are not needed are simply left at 0.
        canvas.drawArc(arcBounds, firstArcStart, firstArcSweep, false, arcPaint)
        canvas.drawArc(arcBounds, secondArcStart, secondArcSweep, false, arcPaint)
        canvas.drawArc(arcBounds, thirdArcStart, thirdArcSweep, false, arcPaint)
        canvas.drawArc(arcBounds, fourthArcStart, fourthArcSweep, false, arcPaint)
    }
}
