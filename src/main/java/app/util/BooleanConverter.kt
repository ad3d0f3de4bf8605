package app.util

/** The yes/no conversions, imported here under this package. */
typealias BooleanConverter = converters.BooleanConverter
