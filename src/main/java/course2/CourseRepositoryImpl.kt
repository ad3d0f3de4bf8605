/*
 * Fetches a course's player tracking info through Apollo, serving from cache first, and maps the
 * first node with playerTrackingMapper into PlayerTrackingInfoParams.
 */
package course2

import io.reactivex.rxjava3.core.Single
import app.mappers.playerTrackingMapper
import app.media.PlayerTrackingInfoParams
import app.playertracking.GetPlayerTrackingInfoQuery
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import mapping.mapSortedPagingData

class CourseRepositoryImpl(
    val apolloClient: ApolloClient
) : CourseDataSource {

    override fun fetchCourse(courseId: String, locale: String?): Single<PlayerTrackingInfoParams> {

        // courseId must be numeric: "42" becomes 42, while "abc" throws NumberFormatException
        // before any query is built.
        val query = GetPlayerTrackingInfoQuery(courseId.toInt())

        return apolloClient.mapSortedPagingData(FetchPolicy.CacheFirst, query) { response: ApolloResponse<GetPlayerTrackingInfoQuery.Data> ->

            if (response.hasErrors()) {
                // Only the first GraphQL error is kept, as the text of the thrown exception.
                throw RuntimeException(response.errors?.first().toString())
            }

            // An empty node list makes first() throw NoSuchElementException, while a null anywhere
            // in the chain reaches the mapper as null.
            response.data
                ?.course
                ?.playerTrackingInfoConnection
                ?.nodes
                ?.first()
                ?.playerTrackingInfo
                .let { playerTrackingMapper(it, locale) }
        }
    }
}
