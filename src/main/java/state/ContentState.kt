package state

import source.ContentSource

/** A content source together with the values already read from it, keyed as they were asked for. */
data class ContentState(val source: ContentSource, val values: Map<Any?, Any?>)
