package app.listeners2

/** The screens' call-to-action click listener, imported here under this package. */
typealias ActionClickListener = course.landing.listeners.ActionClickListener
