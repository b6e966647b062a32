/*
 * A FrameLayout whose measured height follows percent, as a fraction of an 88 dp full height.
 * Setting a new percent requests layout. onMeasure lets FrameLayout measure the children, then
 * replaces the view's own size with the spec width and the derived height.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.ixlalia.ui.view.util.convertDpToPixel
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class VerticalBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Converted once at construction. Example: at a density of 2, 88 dp is 176 px.
     */
    private val barMaxHeight: Float = context.convertDpToPixel(
        ZERO_HUNDRED_PERCENT_HEIGHT
    )

    /**
     * Relayout is requested only when the value really changes. The value is not clamped, so 120
     * asks for 1.2 times the full height.
     */
    var percent: Int = 0
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The super call measures the children. The setMeasuredDimension call below then overrides
        // only this view's own size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Example: 176 px / 100 × 50 = 88 px. A percent of 0 gives 0, which the minimum-height
        // check below raises.
        val requiredHeight = (barMaxHeight / HUNDRED_PERCENT * percent).roundToInt()

        // resolveSize keeps the parent's limit. An EXACTLY spec forces the spec size, and AT_MOST
        // caps the derived height.
        setMeasuredDimension(
            View.resolveSize(View.MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec),
            View.resolveSize(
                if (requiredHeight <= suggestedMinimumHeight) {
                    suggestedMinimumHeight
                } else {
                    requiredHeight
                },
                heightMeasureSpec
            )
        )

        measureAllChildren
    }

    companion object {
        const val HUNDRED_PERCENT: Float = 100.0f
        private const val ZERO_HUNDRED_PERCENT_HEIGHT: Float = 88.0f
    }
}
