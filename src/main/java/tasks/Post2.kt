package tasks

/** The merged callback class, under the name this package imports it by. */
typealias Post2 = app.callbacks.Post2
