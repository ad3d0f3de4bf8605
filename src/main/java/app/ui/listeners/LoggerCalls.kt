package app.ui.listeners

import app.logging2.Logger2

/** A debugging trace of a screen's state, under the short name the observers here call. */
internal fun Logger2.d(message: String) = logDebug(message = message)
