/*
 * Loads a page of course project tracking info through an Apollo GraphQL query, preferring cached
 * data, and maps the first returned node with UserCurrentProjectMapper, which throws on GraphQL
 * errors.
 */
package dorvonor

import app.graphql.course.GetCoursesProjectsTrackingInfoQuery
import mapping.mapSortedPagingData
import model.projects.CoursesProjectsTrackingInfo
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import io.reactivex.rxjava3.core.Single

class TelvoNiaCacheRepositoryImpl(
    private val apolloClient: ApolloClient,
) : TelvoNiaCacheRepository {
    /**
     * With CacheFirst, a cached page is returned without a network call, so server changes show
     * only once that cache entry is replaced.
     */
    override fun getProjectsPage(page: Int): Single<CoursesProjectsTrackingInfo> {
        // CacheFirst here, unlike the NetworkFirst access-info query in
        // TelvoNiaRepositoryImpl.
        return apolloClient.mapSortedPagingData(
            fetchPolicy = FetchPolicy.CacheFirst,
            query = GetCoursesProjectsTrackingInfoQuery(page),
            mapper = UserCurrentProjectMapper
        )
    }
}
