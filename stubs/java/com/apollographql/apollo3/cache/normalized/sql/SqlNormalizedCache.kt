// Stand-in for com.apollographql.apollo3.cache.normalized.sql.SqlNormalizedCache from Apollo Kotlin's
// android artifact apollo-normalized-cache-sqlite, which no registry serves: Apollo's NormalizedCache
// API over the records of a RecordDatabase.
package com.apollographql.apollo3.cache.normalized.sql

import com.apollographql.apollo3.annotations.ApolloInternal
import com.apollographql.apollo3.cache.normalized.api.ApolloCacheHeaders
import com.apollographql.apollo3.cache.normalized.api.CacheHeaders
import com.apollographql.apollo3.cache.normalized.api.CacheKey
import com.apollographql.apollo3.cache.normalized.api.NormalizedCache
import com.apollographql.apollo3.cache.normalized.api.Record
import kotlin.reflect.KClass

/**
 * Reads a key from the database and asks nextCache only when no row holds it; merge (unless
 * DO_NOT_STORE is set), remove, clearAll and dump work on both the database and nextCache, joining
 * the results as a set union, a summed count or an either-removed flag. remove(pattern) escapes \,
 * % and _ before turning * and ? into LIKE wildcards, so "user_*" becomes "user\_%".
 */
class SqlNormalizedCache(val recordDatabase: RecordDatabase) : NormalizedCache() {

  override fun loadRecord(key: String, cacheHeaders: CacheHeaders): Record? {
    val record = recordDatabase.select(key)
    if (record != null && cacheHeaders.hasHeader(ApolloCacheHeaders.EVICT_AFTER_READ)) {
      recordDatabase.delete(key)
    }
    return record ?: nextCache?.loadRecord(key, cacheHeaders)
  }

  override fun loadRecords(keys: Collection<String>, cacheHeaders: CacheHeaders): Collection<Record> {
    return keys.mapNotNull { loadRecord(it, cacheHeaders) }
  }

  override fun merge(record: Record, cacheHeaders: CacheHeaders): Set<String> {
    return merge(listOf(record), cacheHeaders)
  }

  override fun merge(records: Collection<Record>, cacheHeaders: CacheHeaders): Set<String> {
    if (cacheHeaders.hasHeader(ApolloCacheHeaders.DO_NOT_STORE)) {
      return emptySet()
    }
    val date = cacheHeaders.headerValue(ApolloCacheHeaders.DATE)?.toLongOrNull()
    val changedKeys = recordDatabase.transaction {
      records.flatMap { record ->
        val existing = recordDatabase.select(record.key)
        if (existing == null) {
          recordDatabase.insert(withDate(record, date))
          record.fieldKeys()
        } else {
          val (mergedRecord, changed) = existing.mergeWith(record, date)
          if (changed.isNotEmpty()) {
            recordDatabase.update(mergedRecord)
          }
          changed
        }
      }.toSet()
    }
    return changedKeys + (nextCache?.merge(records, cacheHeaders) ?: emptySet())
  }

  /** Gives each field of [record] the receive [date], when there is one. */
  @OptIn(ApolloInternal::class)
  fun withDate(record: Record, date: Long?): Record {
    if (date == null) {
      return record
    }
    return Record(record.key, record.fields, record.mutationId, record.fields.mapValues { date })
  }

  override fun clearAll() {
    nextCache?.clearAll()
    recordDatabase.deleteAll()
  }

  override fun remove(cacheKey: CacheKey, cascade: Boolean): Boolean {
    val removedHere = recordDatabase.transaction { removeRecord(cacheKey.key, cascade) }
    val removedNext = nextCache?.remove(cacheKey, cascade) ?: false
    return removedHere || removedNext
  }

  override fun remove(pattern: String): Int {
    val likePattern = pattern.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")
        .replace('*', '%').replace('?', '_')
    return recordDatabase.deleteMatching(likePattern) + (nextCache?.remove(pattern) ?: 0)
  }

  private fun removeRecord(key: String, cascade: Boolean): Boolean {
    val record = recordDatabase.select(key) ?: return false
    if (cascade) {
      for (reference in record.referencedFields()) {
        removeRecord(reference.key, true)
      }
    }
    return recordDatabase.delete(key)
  }

  override fun dump(): Map<KClass<*>, Map<String, Record>> {
    return mapOf(this::class to recordDatabase.selectAll().associateBy { it.key }) + (nextCache?.dump() ?: emptyMap())
  }
}
