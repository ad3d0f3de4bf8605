package app.ui

import android.view.DragEvent
import android.view.View

/**
 * A [DragAndDropListener] whose entered, exited, ended and drop callbacks also get the drag event
 * and the view it is delivered to (the drop target the listener is set on).
 */
fun DragAndDropListener(
    onDragStarted: () -> Unit,
    entered: (DragEvent, View) -> Unit,
    exited: (DragEvent, View) -> Unit,
    ended: (DragEvent, View) -> Unit,
    drop: (DragEvent, View) -> Unit,
): View.OnDragListener {
    var currentEvent: DragEvent? = null
    var currentView: View? = null
    val listener = DragAndDropListener(
        onDragStarted = onDragStarted,
        onDragEntered = { entered(currentEvent!!, currentView!!) },
        onDragExited = { exited(currentEvent!!, currentView!!) },
        onDragDrop = { drop(currentEvent!!, currentView!!) },
        onDragEnded = { ended(currentEvent!!, currentView!!) },
    )
    return View.OnDragListener { view, event ->
        // Without a view or an event there is nothing to hand on, as the plain listener ignores it.
        if (view == null || event == null) {
            false
        } else {
            currentEvent = event
            currentView = view
            listener.onDrag(view, event)
        }
    }
}
