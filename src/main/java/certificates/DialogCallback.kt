package certificates

/** The dialogs' shared button action, under the name this package imports it by. */
typealias DialogCallback = callbacks.DialogCallback
