package app.cache

import com.apollographql.apollo3.cache.normalized.ApolloStore

/** The GraphQL client's normalized cache (memory, then SQL), as the session clears it. */
class ApolloCache(val store: ApolloStore) {

    /** Drops every cached record; true when the store was cleared. */
    fun clear(): Boolean = store.clearAll()
}
