/*
 * A Toolbar whose own onTouchEvent always returns false, so touches reaching it are never consumed
 * and go back to the parent view.
 */
package com.ixlalia

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.Toolbar

class DFLToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
