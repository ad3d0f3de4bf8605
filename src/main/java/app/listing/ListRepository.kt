/*
 * Fetches video items for a list of asset ids through Apollo as sorted paging data, reading the
 * cache and then the network, with rows mapped by UserListMapper.
 */
package app.listing

import app.network5.ApolloClientHolder
import app.network5.UserListMapper
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import listdata.ListDataRepository
import mapping.mapSortedPagingData
import video.query.GetVideoItemsAssetsQuery

class ListRepository(private val dataSource: ApolloClientHolder) : ListDataRepository {
    /**
     * An id that does not parse as Int becomes null in the query's list instead of being dropped,
     * so ["12", "ab"] is sent as [12, null].
     */
    override fun fetchList(assets: ArrayList<String>) =
        dataSource.apolloClient.mapSortedPagingData(
            fetchPolicy = FetchPolicy.CacheAndNetwork,
            query = GetVideoItemsAssetsQuery(assets.map { it.toIntOrNull() }),
            mapper = UserListMapper
        )
}
