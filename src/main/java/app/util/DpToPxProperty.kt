package app.util

/** This many dp in pixels, as dpToPx() gives it. */
val Int.dpToPx: Int get() = dpToPx()
