package resulthandlers

/** The missing-error-handler consumer, imported here under this name. */
typealias ErrorHandlers = errors.ErrorLogger
