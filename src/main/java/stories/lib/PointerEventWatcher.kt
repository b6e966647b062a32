/*
 * Runs pointerIdTracker in a pointer event scope, which loops until its coroutine is cancelled.
 */
package stories.lib

import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun pointerEventWatcher(pointerScope: PointerInputScope, onEmpty: () -> Unit) {
    pointerScope.awaitPointerEventScope {
        pointerIdTracker(onEmpty)
    }
}
