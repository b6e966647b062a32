package com.lansano.otpublishers.headless.UI.Helper

import android.view.View

/** Focus navigation between the TV consent screens' views (by view id). */
object FocusHelper {

    /** The view that takes focus when moving right from [view]. */
    @JvmStatic
    fun setNextFocusRight(view: View, targetId: Int) {
        view.nextFocusRightId = targetId
    }

    /** The view that takes focus when moving down or forward from [view] (toward the buttons). */
    @JvmStatic
    fun setFocusTarget(view: View, targetId: Int) {
        view.nextFocusDownId = targetId
        view.nextFocusForwardId = targetId
    }

    /** The invisible view that sends focus back into the screen when moving left or up out of [view]. */
    @JvmStatic
    fun setFocusRedirector(view: View, redirectorId: Int) {
        view.nextFocusLeftId = redirectorId
    }

    /** Next of [view] in the horizontal button row (right and forward). */
    @JvmStatic
    fun setNextFocus(view: View, targetId: Int) {
        view.nextFocusRightId = targetId
        view.nextFocusForwardId = targetId
    }

    /** Previous of [view] in the horizontal button row. */
    @JvmStatic
    fun setPreviousFocus(view: View, targetId: Int) {
        view.nextFocusLeftId = targetId
    }

    /** Makes a back button focusable and keeps focus on it when moving up or left. */
    @JvmStatic
    fun applyFocusableToBackButton(view: View, backButtonId: Int) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.nextFocusUpId = backButtonId
        view.nextFocusLeftId = backButtonId
    }
}
