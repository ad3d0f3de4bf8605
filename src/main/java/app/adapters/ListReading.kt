package app.adapters

/** The list readers of [ListAdapters], under the name these imports use. */
typealias ListReading = ListAdapters
