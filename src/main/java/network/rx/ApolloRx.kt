package network.rx

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import io.reactivex.rxjava3.core.Single
import mapping.mapPagingData

/** Runs the mutation on apolloClient and maps its response, as one Single. */
fun <D : Mutation.Data, R : Any> toSingle(
    apolloClient: ApolloClient,
    mutation: Mutation<D>,
    mapper: (ApolloResponse<D>) -> R,
): Single<R> = apolloClient.mapPagingData(mutation, mapper)
