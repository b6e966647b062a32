/*
 * Sets alpha to alphaValue when index matches the selected page, and to 0 otherwise.
 */
package stories.lib

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState

fun activeSlideAlphaUpdater(index: Int, alphaValue: Float, selectedPage: MutableIntState, alpha: MutableFloatState) {
    alpha.floatValue = if (index == selectedPage.intValue) alphaValue else 0f
}
