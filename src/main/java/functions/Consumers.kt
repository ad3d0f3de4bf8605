package functions

/** The missing-error-handler consumer, imported here under this name. */
typealias Consumers = errors.ErrorLogger
