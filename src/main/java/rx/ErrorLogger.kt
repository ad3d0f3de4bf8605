package rx

/** The missing-error-handler consumer, imported here under this package. */
typealias ErrorLogger = errors.ErrorLogger
