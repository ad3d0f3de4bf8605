/*
 * Builds the GraphQL client on the OkHttpClient named "api_v2", so HTTP and WebSocket traffic both
 * pass through that one client's interceptors and connection pool. Responses are normalized into a
 * two-level cache: a memory layer backed by an SQLite database.
 */
package app.cache.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import okhttp3.OkHttpClient
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.ApolloStore
import com.apollographql.apollo3.cache.normalized.api.FieldPolicyCacheResolver
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo3.cache.normalized.api.NormalizedCacheFactory
import com.apollographql.apollo3.cache.normalized.api.TypePolicyCacheKeyGenerator
import com.apollographql.apollo3.cache.normalized.sql.SqlNormalizedCacheFactory
import com.apollographql.apollo3.cache.normalized.store
import com.apollographql.apollo3.network.http.DefaultHttpEngine
import com.apollographql.apollo3.network.ws.DefaultWebSocketEngine

object ApolloClientDefinition : Function2<Scope, ParametersHolder, ApolloClient> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ApolloClient {
        val context = scope.androidContext()
        val okHttpClient = scope.get<OkHttpClient>(named("api_v2"), null)

        val builder = ApolloClient.Builder()
        builder.serverUrl(BackendHost.of("https://api.example/api/graphql"))
        builder.httpEngine(DefaultHttpEngine(okHttpClient))
        builder.webSocketEngine(DefaultWebSocketEngine(okHttpClient))

        // 5242880 bytes is 5 × 1024 × 1024, the same 5 MiB cap that createCache gives the OkHttp
        // disk caches.
        val memoryCacheFactory: NormalizedCacheFactory = MemoryCacheFactory(5242880)
        val sqlCacheFactory = SqlNormalizedCacheFactory(context, "APOLLO")
        // Append the SQL cache factory after the last factory of the memory cache chain
        memoryCacheFactory.chain(sqlCacheFactory)

        // Records are keyed by the schema's type policies and found by its field policies, with
        // memory tried first and the "APOLLO" database on a miss. With asynchronous writes a
        // response can reach its caller before it is stored, so an immediate cache-only read may
        // miss it.
        val store = ApolloStore(memoryCacheFactory, TypePolicyCacheKeyGenerator, FieldPolicyCacheResolver)
        // The watcher, fetch policy and cache interceptors share this one store instance.
        builder.store(store, writeToCacheAsynchronously = true)

        val apolloClient = builder.build()

        return apolloClient
    }
}
