package app.reactive

/** The missing-error-handler consumer, imported here under this name. */
typealias ErrorHandlers = errors.ErrorLogger
