package events

/** The editor's text-drop event, under the package the drag callbacks import it from. */
typealias EditorDragTextDropped = app.state.EditorDragTextDropped
