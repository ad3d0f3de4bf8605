package rxcore

/** The Single builders, imported here under this package. */
typealias SingleFactory = app.reactive.SingleFactory
