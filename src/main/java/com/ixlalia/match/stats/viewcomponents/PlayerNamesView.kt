/*
 * Lays out two text views side by side in a horizontal LinearLayout. The left name is aligned to
 * the start and the right name to the end. The setters only change the text.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** The names of the two compared players, the home player's at the start, the away player's at the end. */
class PlayerNamesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvLeftPlayerName = TextView(context).apply { gravity = Gravity.START }
    private val tvRightPlayerName = TextView(context).apply { gravity = Gravity.END }

    init {
        orientation = HORIZONTAL
        // Zero width with weight 1 gives each name exactly half the width, however long either
        // name is.
        addView(tvLeftPlayerName, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvRightPlayerName, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setLeftPlayerName(playerName: String) {
        tvLeftPlayerName.text = playerName
    }

    fun setRightPlayerName(playerName: String) {
        tvRightPlayerName.text = playerName
    }
}
