/*
 * Supplies NavOptionsBuilder shortcuts that set all four transition animations at once from the ui
 * module's anim resources.
 */
package com.ixlalia.util

import androidx.navigation.AnimBuilder
import androidx.navigation.NavOptionsBuilder
import com.ixlalia.ui.R

private fun fadeInFadeOutAnim(anim: AnimBuilder) = anim.apply {
    enter = R.anim.fade_in
    exit = R.anim.fade_out
    popExit = R.anim.fade_out
    popEnter = R.anim.fade_in
}

/**
 * The entering screen slides in while the covered one fades out. On pop, the leaving screen slides
 * out and the returning one fades in.
 */
private fun slideInFadeOutAnim(anim: AnimBuilder) = anim.apply {
    enter = R.anim.slide_in
    exit = R.anim.fade_out
    popExit = R.anim.slide_out
    popEnter = R.anim.fade_in
}

fun NavOptionsBuilder.fadeInFadeOut() = anim(animBuilder = ::fadeInFadeOutAnim)

fun NavOptionsBuilder.slideInFadeOut() = anim(animBuilder = ::slideInFadeOutAnim)
