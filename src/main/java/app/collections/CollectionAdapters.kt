package app.collections

import app.adapters.ListAdapters

/** The list readers of [ListAdapters], under the name these imports use. */
typealias CollectionAdapters = ListAdapters
