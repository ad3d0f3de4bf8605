/*
 * Forwards five drag event kinds to separate callbacks.
 */
package app.ui

import android.view.DragEvent
import android.view.View

class DragAndDropListener(
    private val onDragStarted: () -> Unit,
    private val onDragEntered: () -> Unit,
    private val onDragExited: () -> Unit,
    private val onDragDrop: () -> Unit,
    private val onDragEnded: () -> Unit,
) : View.OnDragListener {

    /**
     * Returns true for the five handled actions, and answering true to ACTION_DRAG_STARTED keeps
     * the view receiving that drag; ACTION_DRAG_LOCATION, any other action and a null event return
     * false without a callback.
     */
    override fun onDrag(v: View?, event: DragEvent?) = when (event?.action) {
        DragEvent.ACTION_DRAG_STARTED -> {
            onDragStarted()
            true
        }

        DragEvent.ACTION_DRAG_ENTERED -> {
            onDragEntered()
            true
        }

        DragEvent.ACTION_DRAG_EXITED -> {
            onDragExited()
            true
        }

        DragEvent.ACTION_DROP -> {
            onDragDrop()
            true
        }

        DragEvent.ACTION_DRAG_ENDED -> {
            onDragEnded()
            true
        }

        else -> {
            false
        }
    }
}
