package app.listeners

/** The rows' click dispatcher (kind picks the holder and row), under the name this package imports it by. */
typealias ItemClickListener = app.comments.ui.ItemClickListener
