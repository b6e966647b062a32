/*
 * Reports a drag release only when the distance is positive, then always zeroes it.
 */
package stories.lib

import androidx.compose.runtime.MutableFloatState

suspend fun DragResetEffect(onSwipeRelease: (DragGestureRelease) -> Unit, dragDistance: MutableFloatState) {
    if (dragDistance.floatValue > 0f) {
        onSwipeRelease(DragRelease)
    }
    dragDistance.floatValue = 0f
}
