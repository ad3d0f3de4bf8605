package app.logging4

import org.koin.core.logger.Level

/** Koin's log level, under the name these loggers use. */
typealias LogLevel = Level
