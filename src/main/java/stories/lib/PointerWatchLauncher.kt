/*
 * Starts pointerEventWatcher in a new coroutine on coroutineScope and returns at once; the
 * watching lasts until that coroutine or scope is cancelled.
 */
package stories.lib

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun pointerWatchLauncher(pointerScope: PointerInputScope, coroutineScope: CoroutineScope, onEmpty: () -> Unit) {
    coroutineScope.launch {
        pointerEventWatcher(pointerScope, onEmpty)
    }
}
