package app.navigation

/** The conversions of a navigation origin to its tracking source, under the name this package imports them by. */
typealias NavigationOriginMapper = C0.PriceConverter
