package editor

/** The post editor's image states (retry, limit reached, image requested), under the name its event callback uses. */
typealias EditorEvent = app.state.BaseParcelableState
