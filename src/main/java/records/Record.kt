package records

/** A normalized-cache record, imported here under this name. */
typealias Record = com.apollographql.apollo3.cache.normalized.api.Record
