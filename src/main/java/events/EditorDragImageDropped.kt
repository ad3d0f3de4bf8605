package events

/** The editor's image-drop event, under the package the drag callbacks import it from. */
typealias EditorDragImageDropped = app.state.EditorDragImageDropped
