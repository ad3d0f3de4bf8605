package app.feed2

import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.ApolloRequest
import kotlinx.coroutines.flow.Flow

/**
 * fetch returns the result of query wrapped in Flow, typed by the query's D.
 */
interface QueryFetcher {
    fun cancel()
    fun <D : Operation.Data> fetch(
        query: ApolloRequest<D>
    ): Flow<ApolloResponse<D>>
}
