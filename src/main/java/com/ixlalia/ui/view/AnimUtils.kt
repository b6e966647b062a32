/*
 * Builds a looping horizontal slide: the view moves left by 70% of its own width and back again,
 * easing in and out on each leg.
 */
package com.ixlalia.ui.view

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

class AnimUtils {

    fun createBannerTranslateAnimation(): Animation {
        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            -0.7f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f
        ).apply {
            // Each leg takes 3000 ms, so one full out-and-back cycle lasts 6 s.
            duration = 3000
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = Animation.INFINITE
            // REVERSE combined with INFINITE plays the slide forward, then backward, forever,
            // instead of jumping back to the start.
            repeatMode = Animation.REVERSE
        }
    }
}
