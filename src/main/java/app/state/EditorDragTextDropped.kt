package app.state

/**
 * A dragged text element was dropped back into the editor.
 * @property [adapterPosition] index of the drag source.
 */
data class EditorDragTextDropped(val adapterPosition: Int) : ViewState()
