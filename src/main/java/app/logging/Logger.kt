package app.logging

/** The app logger, imported here under this package. */
typealias Logger = logging.Logger
