package stories.lib

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.changedToUp

// Tracks pressed pointers and calls onEmpty after every event that leaves none pressed.
suspend fun AwaitPointerEventScope.pointerIdTracker(onEmpty: () -> Unit) {
    val pointers = mutableSetOf<PointerId>()

    while (true) {
        val evt = awaitPointerEvent()
        evt.changes.forEach { ptr ->
            val id = ptr.id
            // A pointer is added before removal is checked, so one released in this event does not
            // linger.
            if (ptr.pressed) pointers.add(id)
            if (ptr.changedToUp()) pointers.remove(id)
        }
        // Also fires on moves or hovers with nothing pressed, not only on release.
        if (pointers.isEmpty()) {
            onEmpty()
        }
    }
}
