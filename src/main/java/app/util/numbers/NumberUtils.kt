package app.util.numbers

/** The number defaults, imported here under this package. */
typealias NumberUtils = Bs.NumberUtils
