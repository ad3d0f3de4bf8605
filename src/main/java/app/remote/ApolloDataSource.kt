/*
 * Loads courses with certificates over Apollo as one Single list, converting each response through
 * ItemsResponseMapper.
 */
package app.remote

import app.courses.certificates.GetCoursesWithCertificatesQuery
import io.reactivex.rxjava3.core.Single
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import mapping.mapSortedPagingData

class ApolloDataSource(
    private val apolloClient: ApolloClient
) : DataSource {

    /**
     * NetworkFirst asks the server first and uses the normalized cache only when the network
     * fails.
     */
    override fun fetch(): Single<List<Any>> = mapSortedPagingData(
            apolloClient,
            FetchPolicy.NetworkFirst,
            GetCoursesWithCertificatesQuery(),
            ItemsResponseMapper.mapper
        )

}
