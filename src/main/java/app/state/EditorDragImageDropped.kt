package app.state

/**
 * A dragged image was dropped back into the editor.
 * @property [adapterPosition] index of the drag source.
 * @property [adapterPositionParent] index of the editor row which holds the drag source.
 */
data class EditorDragImageDropped(val adapterPosition: Int, val adapterPositionParent: Int) : ViewState()
