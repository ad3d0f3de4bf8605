package app.functions

/** RxJava's consumer of any value, imported here under this package. */
typealias Consumer = app.callback.Consumer
