package app.graphql.util

import app.adapters.ListAdapters

/** The list readers of [ListAdapters], under the name these imports use. */
typealias ListReaders = ListAdapters
