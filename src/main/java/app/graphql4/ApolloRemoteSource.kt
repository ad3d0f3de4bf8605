package app.graphql4

import Da.o_2
import O3.b_2
import V3.g_2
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
    val apolloClient: b_2
) : CourseQueryFactory {

    /**
     * All five topic queries use the network-first policy; only the query and the mapper differ
     * between them.
     */
    override fun fetchCourse(topicId: Int): o_2<Any> {
        return mapSortedPagingData(
            apolloClient,
            g_2.NetworkFirst,
            TopicHasImagesQuery(topicId),
            HasItemsMapper,
        )
    }

    override fun fetchCourseDetail(topicId: Int): o_2<Any> {
        return mapSortedPagingData(
            apolloClient,
            g_2.NetworkFirst,
            TopicTranslationQuery(topicId),
            SubtopicResponseMapper,
        )
    }

    override fun fetchCourseSummary(topicId: Int): o_2<Any> {
        return mapSortedPagingData(
            apolloClient,
            g_2.NetworkFirst,
            TopicFullDataQuery(topicId),
            TopicDetailResponseMapper,
        )
    }

    override fun fetchCourseExtras(topicId: Int): o_2<Any> {
        return mapSortedPagingData(
            apolloClient,
            g_2.NetworkFirst,
            TopicLikeAndCommentDataQuery(topicId),
            TopicMapper,
        )
    }

    /**
     * first and afterCursor go into TopicsQuery unchanged, so the caller chooses the page size and
     * cursor.
     */
    override fun fetchCoursePage(courseId: Int, first: Int, afterCursor: String): o_2<Any> {
        return mapSortedPagingData(
            apolloClient,
            g_2.NetworkFirst,
            TopicsQuery(courseId, first, afterCursor),
            UserResponseMapper,
        )
    }

    /**
     * Unlike the queries, the vote goes through mapPagingData with no fetch policy, and the
     * votable type is always sent as "Topic".
     */
    override fun fetchCourseFlag(votableId: Int, voted: Boolean): o_2<Any> {
        return mapPagingData(
            apolloClient,
            UserVoteMutation(votableId, "Topic", voted),
            TopicTagsResponseMapper,
        )
    }
}
