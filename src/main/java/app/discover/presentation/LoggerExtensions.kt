package app.discover.presentation

import app.logging2.Logger2

/** Logs a debug message under the tag. */
internal fun Logger2.d(tag: String, message: String) = logDebug(tag, message)
