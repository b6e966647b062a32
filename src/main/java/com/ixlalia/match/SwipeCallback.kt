/*
 * Lets a user toggle a state on a list row by swiping it right, drawing a coloured background, an
 * icon and an uppercase label behind the row while it moves. The callback attaches itself to the
 * given RecyclerView when it is built. Swipes are allowed only for rows of the given view type
 * whose holder reports isSwipeable. onChildDraw flips isActivated once the drag passes a third of
 * the row's width. It calls the holder's onSwipe after release, and convertToAbsoluteDirection
 * keeps the row from being dismissed.
 */
package com.ixlalia.match

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.ui.view.util.convertDpToPixel
import java.util.Locale

class SwipeCallback(
    private val recyclerView: RecyclerView,
    private val swipeItemViewType: Int,
    iconActive: Int = R.drawable.ic_attr_color_notification_ringing,
    iconPassive: Int = R.drawable.ic_attr_color_notification_off,
    @StringRes textIdOn: Int = R.string.matches_swipeToSubscribe_labelOn,
    @StringRes textIdOff:
    Int = R.string.matches_swipeToSubscribe_labelOff
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {

    private val context: Context = recyclerView.context
    private var background: ColorDrawable =
        ColorDrawable(context.theme.attrToColor(R.attr.backgroundColorButtonPrimary))

    private val iconMargin = context.convertDpToPixel(16f)
    private val iconActive = ContextCompat.getDrawable(context, iconActive)!!
    private val iconPassive = ContextCompat.getDrawable(context, iconPassive)!!
    /**
     * The current icon and label start as the passive pair and are chosen again from isActivated
     * on every draw.
     */
    private var currentIcon: Drawable = this.iconPassive

    private val activeLabel = context.getString(textIdOn).uppercase(Locale.ROOT)
    private val passiveLabel = context.getString(textIdOff).uppercase(Locale.ROOT)
    private var currentLabel: String = passiveLabel

    private val textPaint: Paint = Paint().apply {
        typeface = ResourcesCompat.getFont(context, R.font.dfl_condensed_bold)
        color = context.theme.attrToColor(R.attr.textColorButtonPrimary)
        textSize = context.convertDpToPixel(13F)
        isSubpixelText = true
        isAntiAlias = true
    }

    init {
        // Registers this callback with a new ItemTouchHelper during construction, so building the
        // object is enough to turn swiping on.
        @Suppress("LeakingThis")
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    /**
     * swipeTriggered makes the toggle fire only once per drag. swipeInProgress records whether the
     * last drawn frame had a nonzero offset.
     */
    private var swipeTriggered = false
    private var swipeInProgress = false

    private fun drawBackground(
        c: Canvas,
        itemView: View,
        dX: Float
    ) {
        // The edge follows the finger one pixel past the drag offset and is clamped to the row's
        // right edge once dX exceeds its width; with left 0 and dX 200 the edge is 201.
        val backgroundEdge = if (dX > itemView.width) {
            itemView.left + itemView.width
        } else {
            (itemView.left + dX + 1).toInt()
        }

        background.setBounds(
            backgroundEdge,
            itemView.top,
            itemView.left,
            itemView.bottom
        )

        background.draw(c)
    }

    private fun drawIcon(c: Canvas, itemView: View) {
        val itemHeight = itemView.bottom - itemView.top
        // Centres the icon vertically: a 72 px row with a 24 px icon gives a top 24 px below the
        // row's top.
        val iconTop = itemView.top + (itemHeight - currentIcon.intrinsicHeight) / 2

        val iconBoundLeft = (itemView.left + iconMargin).toInt()
        val iconBoundRight = (itemView.left + iconMargin + currentIcon.intrinsicWidth).toInt()
        val iconBoundBottom = iconTop + currentIcon.intrinsicHeight

        currentIcon.setBounds(iconBoundLeft, iconTop, iconBoundRight, iconBoundBottom)
        currentIcon.draw(c)
    }

    private fun drawLabel(canvas: Canvas, itemView: View) {
        val itemHeight = itemView.bottom - itemView.top

        // The label sits one iconMargin to the right of the icon, which itself sits one iconMargin
        // in from the row's left edge.
        val xPos = itemView.left + iconMargin + currentIcon.intrinsicWidth + iconMargin
        // Adding half the text size to the row's middle places the baseline so the text appears
        // roughly centred vertically.
        val yPos = itemView.top + ((itemHeight / 2) + (textPaint.textSize / 2))

        canvas.drawText(currentLabel, xPos, yPos, textPaint)
    }

    /**
     * While a swipe is in progress, the first query after it returns no direction and clears the
     * flag, so that query does not report the row as swiped in any direction.
     */
    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        return if (swipeInProgress) {
            swipeInProgress = false
            0
        } else {
            super.convertToAbsoluteDirection(flags, layoutDirection)
        }
    }

    /**
     * Rows of any other view type report no swipe directions, so they cannot be dragged at all.
     */
    override fun getSwipeDirs(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        return if (viewHolder.itemViewType == swipeItemViewType) {
            super.getSwipeDirs(recyclerView, viewHolder)
        } else {
            0
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Updated before the isSwipeable check, so it tracks the offset even for rows that ignore
        // the swipe.
        swipeInProgress = dX != 0.0f

        // Every row that reaches this point must implement Swipeable, or this cast throws.
        val swipeable = (viewHolder as Swipeable)

        if (!swipeable.isSwipeable) {
            return
        }

        // The toggle is handed to the holder only on the first frame drawn after release, and
        // resetting the flag allows the next drag to toggle again.
        if (swipeTriggered && !isCurrentlyActive) {
            swipeable.onSwipe(recyclerView, viewHolder)
            swipeTriggered = false
        }

        val itemView = viewHolder.itemView
        // A third of the row's width: a 1080 px row flips its state once the drag reaches 356.4
        // px.
        val threshold = itemView.width * 0.33f

        if (!swipeTriggered && dX >= threshold && isCurrentlyActive) {
            swipeable.isActivated = !swipeable.isActivated
            swipeTriggered = true
        }

        currentIcon = if (swipeable.isActivated) iconActive else iconPassive
        currentLabel = if (swipeable.isActivated) activeLabel else passiveLabel

        drawBackground(c, itemView, dX)
        drawIcon(c, itemView)
        drawLabel(c, itemView)

        // The superclass translates the row by dX after the background layers are drawn, so they
        // show through behind the moving row.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    /**
     * Resets the view's drawing state instead of removing the item.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        clearView(recyclerView, viewHolder)
    }

    companion object
}
