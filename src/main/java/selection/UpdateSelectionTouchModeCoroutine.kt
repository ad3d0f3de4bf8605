/*
 * Calls onTouchModeChanged on every pointer event in the Initial pass, with true when the pointer
 * is not precise, and loops until the coroutine is cancelled.
 */
package selection

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.awaitInAwaitPointerEventScope(
    onTouchModeChanged: (Boolean) -> Unit,
) {
    awaitPointerEventScope {
        var event = awaitPointerEvent(PointerEventPass.Initial)
        while (true) {
            onTouchModeChanged(!event.isPrecisePointer)
            event = awaitPointerEvent(PointerEventPass.Initial)
        }
    }
}
