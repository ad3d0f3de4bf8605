package mapping

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import io.reactivex.rxjava3.core.Single

fun <D, R> ApolloClient.mapPagingData(
    query: Mutation<D>,
    mapper: (Any) -> R
): Single<R> {
    val pager = ApolloCall(this, query)
    val builder = D1.a_2.D(pager)
    return builder.f { apolloResponse ->
        mapper(apolloResponse)
    }
}

fun <D, R> ApolloClient.mapSortedPagingData(
    fetchPolicy: FetchPolicy,
    query: Query<D>,
    mapper: (Any) -> R
): Single<R> {
    val pager = ApolloCall(this, query)

    // The choice depends on the declaration order of the policy constants, so reordering them
    // changes the interceptor.
    val interceptor: e4.a_2 = when (fetchPolicy.ordinal) {
        0 -> V3.j.c
        1 -> V3.j.a
        2 -> V3.j.d
        3 -> V3.j.b
        4 -> V3.j.e
        else -> throw NoWhenBranchMatchedException()
    }
    val newInterceptor = V3.h_2(interceptor)
    // Reassigns pager.c before the builder below is created from the pager.
    pager.c = pager.c.c(newInterceptor)

    val builder = D1.a_2.D(pager)
    return builder.f { apolloResponse ->
        mapper(apolloResponse)
    }
}
