package app.dispatch

/** Hands each event, with its two arguments, to [dispatch]. */
class DispatchHandler(val dispatch: (Any?, Any?, Any?) -> Unit)
