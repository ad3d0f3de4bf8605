package records

/** A normalized-cache record (its key, fields and the mutation that wrote it), imported here under this name. */
typealias SyncEntry = com.apollographql.apollo3.cache.normalized.api.Record
