/*
 * Handles selection gestures in a pointer input scope. Each gesture waits for its first down, then
 * goes to mouseSelection for a precise pointer with matching buttons and no consumed change, or to
 * touchSelection for a non-precise pointer.
 */
package selection

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import text.TextLayoutState

suspend fun PointerInputScope.selectionGestureInput(
    selectionManager: SelectionManager,
    layoutState: TextLayoutState,
) {
    // Built once, outside awaitEachGesture, so its count carries over from one gesture to the
    // next.
    val clickCounter = ClickCounter(viewConfiguration)
    awaitEachGesture {
        awaitSelectionGesture(
            selectionManager = selectionManager,
            clickCounter = clickCounter,
            layoutState = layoutState,
        )
    }
}

private suspend fun AwaitPointerEventScope.awaitSelectionGesture(
    selectionManager: SelectionManager,
    clickCounter: ClickCounter,
    layoutState: TextLayoutState,
) {
    val down = awaitDown()
    val pressedButtons = down.buttons.packedValue and 0x21
    if (down.isPrecisePointer && pressedButtons != 0 && down.changes.none { it.isConsumed }) {
        mouseSelection(selectionManager, clickCounter, down)
    } else if (!down.isPrecisePointer) {
        touchSelection(layoutState, down)
    }
}
