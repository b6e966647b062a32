/*
 * Turns pointer gestures into pager actions: a long press pauses the slide, and a short tap picks
 * the previous or next story depending on which side of the width it lands.
 */
package stories.lib

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize

suspend fun PointerInputScope.TapGestureHandler(onTap: (PagerAction) -> Unit, size: MutableState<IntSize>) {
    detectTapGestures(
        onLongPress = { tapPress: Offset ->
            onTap(PauseSlide())
        },
        onTap = { tapPress: Offset ->
            // Taps on the left half go back, the rest go forward
            if (tapPress.x < size.value.width / 2) {
                // The split uses integer division, so a width of 1080 splits at x 540, and an odd
                // width of 1081 also splits at 540.
                onTap(PreviousStory)
            } else {
                onTap(NextStory)
            }
        }
    )
}
