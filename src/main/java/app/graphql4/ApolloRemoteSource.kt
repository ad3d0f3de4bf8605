/*
 * Implements CourseQueryFactory by pairing each method with one generated Apollo operation and one
 * mapper object, then passing both, together with the shared client, to mapSortedPagingData or
 * mapPagingData. The five read methods pass FetchPolicy.NetworkFirst. fetchCourseFlag sends
 * UserVoteMutation through mapPagingData with no policy argument. Every method returns
 * Single<Any>, so callers must cast the mapped result to the type they expect.
 */
package app.graphql4

import io.reactivex.rxjava3.core.Single
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import app.graphql.votes.UserVoteMutation
import app.posts.TopicFullDataQuery
import app.posts.TopicHasImagesQuery
import app.posts.TopicLikeAndCommentDataQuery
import app.posts.TopicTranslationQuery
import app.posts.TopicsQuery
import mapping.mapPagingData
import mapping.mapSortedPagingData

/**
 * Runs the topic queries network-first and the topic vote mutation
 * through the given client.
 */
class ApolloRemoteSource(
    val apolloClient: ApolloClient
) : CourseQueryFactory {

    override fun fetchCourse(topicId: Int): Single<Any> {
        return mapSortedPagingData(
            apolloClient,
            FetchPolicy.NetworkFirst,
            TopicHasImagesQuery(topicId),
            HasItemsMapper,
        )
    }

    override fun fetchCourseDetail(topicId: Int): Single<Any> {
        return mapSortedPagingData(
            apolloClient,
            FetchPolicy.NetworkFirst,
            TopicTranslationQuery(topicId),
            SubtopicResponseMapper,
        )
    }

    override fun fetchCourseSummary(topicId: Int): Single<Any> {
        return mapSortedPagingData(
            apolloClient,
            FetchPolicy.NetworkFirst,
            TopicFullDataQuery(topicId),
            TopicDetailResponseMapper,
        )
    }

    override fun fetchCourseExtras(topicId: Int): Single<Any> {
        return mapSortedPagingData(
            apolloClient,
            FetchPolicy.NetworkFirst,
            TopicLikeAndCommentDataQuery(topicId),
            TopicMapper,
        )
    }

    /**
     * first and afterCursor go unchanged into TopicsQuery. afterCursor is non-nullable, so callers
     * must always pass a String.
     */
    override fun fetchCoursePage(courseId: Int, first: Int, afterCursor: String): Single<Any> {
        return mapSortedPagingData(
            apolloClient,
            FetchPolicy.NetworkFirst,
            TopicsQuery(courseId, first, afterCursor),
            UserResponseMapper,
        )
    }

    /**
     * The vote always names the votable type "Topic"; votableId and voted are passed through as
     * given.
     */
    override fun fetchCourseFlag(votableId: Int, voted: Boolean): Single<Any> {
        return mapPagingData(
            apolloClient,
            UserVoteMutation(votableId, "Topic", voted),
            TopicTagsResponseMapper,
        )
    }
}
