package app.cache.repository

import com.apollographql.apollo3.ApolloClient

/**
 * Holds the Apollo client whose responses the app caches.
 */
class CacheRepositoryImpl(val apolloClient: ApolloClient)
