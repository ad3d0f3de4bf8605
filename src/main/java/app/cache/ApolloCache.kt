package app.cache

import app.cache.keys.CacheKeySet
import app.cache.keys.KeepRule
import com.apollographql.apollo3.cache.normalized.ApolloStore
import com.apollographql.apollo3.cache.normalized.api.CacheKey
import kotlinx.coroutines.runBlocking

/** The GraphQL client's normalized cache (memory, then SQL), as the session clears it. */
class ApolloCache(val store: ApolloStore, val rules: List<KeepRule> = emptyList()) {

    /**
     * The keys of the cached records, one set per cache level (memory, then SQL); removing a key drops its record
     * from the store.
     */
    val keySets: List<CacheKeySet>
        get() = runBlocking { store.accessCache { it.dump() } }.values.map { records ->
            CacheKeySet(records.keys.toSet()) { key -> runBlocking { store.remove(CacheKey(key), false) } }
        }

    /** Drops every cached record; true when the store was cleared. */
    fun clear(): Boolean = store.clearAll()
}
