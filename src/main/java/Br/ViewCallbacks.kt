package Br

/** The merged screen callbacks, imported here under this package. */
typealias ViewCallbacks = app.ui.callbacks.ViewCallbacks
