package app.logging2

/** The app logger, imported here under this package. */
typealias Logger = logging.Logger
