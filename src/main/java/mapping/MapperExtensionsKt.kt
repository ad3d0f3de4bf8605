/*
 * Extensions that run an Apollo GraphQL mutation or query as an RxJava Single and turn the
 * ApolloResponse into a result through a mapper the caller passes in. The query form first sets a
 * cache fetch-policy interceptor on the call, while the mutation form keeps the call's defaults.
 * The top-level functions at the end forward to the receiver forms. The JvmName annotations give
 * the receiver forms their own JVM names, because otherwise their JVM signatures would clash with
 * the top-level forms.
 */
package mapping

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.normalized.CacheAndNetworkInterceptor
import com.apollographql.apollo3.cache.normalized.CacheFirstInterceptor
import com.apollographql.apollo3.cache.normalized.CacheOnlyInterceptor
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.NetworkFirstInterceptor
import com.apollographql.apollo3.cache.normalized.NetworkOnlyInterceptor
import com.apollographql.apollo3.cache.normalized.fetchPolicyInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.rx3.rxSingle
import io.reactivex.rxjava3.core.Single

/**
 * The mutation is sent only when the returned Single is subscribed. The response is passed to
 * mapper, and an exception thrown by mapper reaches the subscriber as the Single's error.
 */
@JvmName("mapPagingDataOnReceiver")
fun <D : Mutation.Data, R : Any> ApolloClient.mapPagingData(
    query: Mutation<D>,
    mapper: (ApolloResponse<D>) -> R
): Single<R> {
    val pager = this.mutation(query)
    val builder = pager.rxSingle()
    return builder.map { apolloResponse ->
        mapper(apolloResponse)
    }
}

@JvmName("mapSortedPagingDataOnReceiver")
fun <D : Query.Data, R : Any> ApolloClient.mapSortedPagingData(
    fetchPolicy: FetchPolicy,
    query: Query<D>,
    mapper: (ApolloResponse<D>) -> R
): Single<R> {
    val pager = this.query(query)

    // The interceptor is chosen by the policy's ordinal, so this mapping depends on the
    // declaration order of FetchPolicy's constants. An ordinal above 4 throws
    // NoWhenBranchMatchedException.
    val interceptor: ApolloInterceptor = when (fetchPolicy.ordinal) {
        0 -> CacheFirstInterceptor
        1 -> CacheOnlyInterceptor
        2 -> NetworkFirstInterceptor
        3 -> NetworkOnlyInterceptor
        4 -> CacheAndNetworkInterceptor
        else -> throw NoWhenBranchMatchedException()
    }
    // Sets the interceptor on pager before the builder below is created from the pager.
    pager.fetchPolicyInterceptor(interceptor)

    val builder = pager.rxSingle()
    return builder.map { apolloResponse ->
        mapper(apolloResponse)
    }
}

/**
 * Form of [mapSortedPagingData] that takes the client as its first argument.
 */
fun <D : Query.Data, R : Any> mapSortedPagingData(
    apolloClient: ApolloClient,
    fetchPolicy: FetchPolicy,
    query: Query<D>,
    mapper: (ApolloResponse<D>) -> R
): Single<R> = apolloClient.mapSortedPagingData(fetchPolicy, query, mapper)

/**
 * Form of [mapPagingData] that takes the client as its first argument.
 */
fun <D : Mutation.Data, R : Any> mapPagingData(
    apolloClient: ApolloClient,
    query: Mutation<D>,
    mapper: (ApolloResponse<D>) -> R
): Single<R> = apolloClient.mapPagingData(query, mapper)
