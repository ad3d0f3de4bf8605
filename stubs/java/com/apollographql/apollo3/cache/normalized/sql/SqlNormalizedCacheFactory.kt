// Stand-in for com.apollographql.apollo3.cache.normalized.sql.SqlNormalizedCacheFactory from Apollo Kotlin's
// android artifact apollo-normalized-cache-sqlite, which no registry serves: the factory for the app's
// persistent normalized cache, built on Android's SQLite.
package com.apollographql.apollo3.cache.normalized.sql

import android.content.Context
import com.apollographql.apollo3.cache.normalized.api.NormalizedCache
import com.apollographql.apollo3.cache.normalized.api.NormalizedCacheFactory

/**
 * Creates a [SqlNormalizedCache] kept in the database file [name] of [context]; a null name keeps it
 * in memory.
 */
class SqlNormalizedCacheFactory(
    private val context: Context,
    private val name: String? = "apollo.db",
) : NormalizedCacheFactory() {
  override fun create(): NormalizedCache {
    return SqlNormalizedCache(RecordDatabase(context, name))
  }
}
