package app.state

/**
 * Drag event that requires no operation.
 * */
object EditorDragNoop : ViewState()
