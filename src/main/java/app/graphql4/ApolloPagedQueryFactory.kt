/*
 * Fetches one page of comments. It builds a CommentsQuery from the course, page size, user and
 * cursor, then hands it to mapSortedPagingData with a network-first fetch policy and
 * CourseResponseMapper, which yields a CommentsPaginatedResponse.
 */
package app.graphql4

import io.reactivex.rxjava3.core.Single
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import app.course.models.CommentsPaginatedResponse
import app.posts.CommentsQuery
import mapping.mapPagingData
import mapping.mapSortedPagingData

class ApolloPagedQueryFactory(private val apolloClient: ApolloClient) : PagedQueryFactory {

    override fun queryPage(
        courseId: Int,
        firstItems: Int,
        userId: Int,
        afterCursor: String
    ): Single<CommentsPaginatedResponse> {

        return apolloClient.mapSortedPagingData(
            FetchPolicy.NetworkFirst,
            CommentsQuery(courseId, firstItems, userId, afterCursor),
            CourseResponseMapper
        )
    }
}
