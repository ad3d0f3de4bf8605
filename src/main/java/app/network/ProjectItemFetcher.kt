/*
 * Implements ItemFetcher by running GetProfileQuery for the user id through mapSortedPagingData.
 * It uses Apollo's NetworkFirst policy, which tries the network before the cache, and
 * ResponseMapper converts each response.
 */
package app.network

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import mapping.mapSortedPagingData
import app.userprofile.GetProfileQuery

class ProjectItemFetcher(val apolloClient: ApolloClient): ItemFetcher {
    override fun fetch(userId: Int) =
        mapSortedPagingData(
            apolloClient = apolloClient,
            fetchPolicy = FetchPolicy.NetworkFirst,
            query = GetProfileQuery(userId),
            mapper = ResponseMapper.instance
        )
}
