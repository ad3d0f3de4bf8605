package app.network

import O3.b_2
import V3.g_2
import mapping.mapSortedPagingData
import app.userprofile.GetProfileQuery

class ProjectItemFetcher(val apolloClient: b_2): ItemFetcher {
    /**
     * Each call builds a new GetProfileQuery using NetworkFirst and maps results through the
     * shared ResponseMapper.
     */
    override fun fetch(userId: Int) =
        mapSortedPagingData(
            apolloClient = apolloClient,
            fetchPolicy = g_2.NetworkFirst,
            operation = GetProfileQuery(userId),
            mapper = ResponseMapper.instance
        )
}
