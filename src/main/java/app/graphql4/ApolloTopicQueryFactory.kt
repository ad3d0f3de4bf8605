/*
 * Implements each TopicQueryFactory call as one Apollo operation sent through the injected client.
 * Queries go to mapSortedPagingData with FetchPolicy.NetworkFirst, which tries the network before
 * the normalized cache. Mutations go to mapPagingData. Each call pairs its operation with a
 * response mapper object whose result type matches the Single's element type, and the mapper is
 * where GraphQL errors turn into exceptions. The class holds no state besides the client, so the
 * calls can be made in any order.
 */
package app.graphql4

import io.reactivex.rxjava3.core.Single
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import app.content3.ContentTranslation
import app.content3.CreatePostResponse
import app.course.models.ImagePostPaginatedResponse
import app.course.models.PostPaginatedResponse
import app.course.models.RemovePostResponse
import app.content3.Vote
import app.graphql.ContentItemArgument
import app.graphql.votes.UserVoteMutation
import app.posts.CreatePostMutation
import app.posts.PostDataQuery
import app.posts.PostsQuery
import app.posts.RemovePostMutation
import app.posts.GetPostImageQuery
import app.posts.PostTranslationQuery
import mapping.mapPagingData
import mapping.mapSortedPagingData
import org.dalririx.courses_core.domain.entities.Post

class ApolloTopicQueryFactory(private val apolloClient: ApolloClient) : TopicQueryFactory {

    override fun fetchTopicList(topicId: Int): Single<List<*>> {
        // fetchTopicSummary sends the same PostTranslationQuery. The two calls differ only in
        // their mapper, so this one yields a list and that one a ContentTranslation.
        return apolloClient.mapSortedPagingData(
            FetchPolicy.NetworkFirst,
            PostTranslationQuery(topicId),
            TopicItemsResponseMapper
        )
    }

    override fun fetchTopicDetail(topicId: Int): Single<Post> {
        return apolloClient.mapSortedPagingData(
            FetchPolicy.NetworkFirst,
            PostDataQuery(topicId),
            PostResponseMapper
        )
    }

    override fun fetchTopicSummary(topicId: Int): Single<ContentTranslation> {
        return apolloClient.mapSortedPagingData(
            FetchPolicy.NetworkFirst,
            PostTranslationQuery(topicId),
            LessonsResponseMapper
        )
    }

    /**
     * Despite the name, this sends CreatePostMutation for the lesson, with the filter as its type.
     */
    override fun fetchTopicFiltered(
        lessonId: Int,
        filter: String,
        requestItems: List<ContentItemArgument>
    ): Single<CreatePostResponse> {
        // Mutations go through mapPagingData, which takes no fetch policy, unlike the
        // queries.
        return apolloClient.mapPagingData(
            CreatePostMutation(lessonId, filter, requestItems),
            TopicListResponseMapper
        )
    }

    /**
     * firstItems and afterCursor go into GetPostImageQuery unchanged. No default or bound is
     * applied here, so the caller chooses the page size and cursor.
     */
    override fun fetchTopicPage(
        topicId: Int,
        firstItems: Int,
        afterCursor: String
    ): Single<ImagePostPaginatedResponse> {
        return apolloClient.mapSortedPagingData(
            FetchPolicy.NetworkFirst,
            GetPostImageQuery(topicId, firstItems, afterCursor),
            CategoryResponseMapper
        )
    }

    /**
     * Sends RemovePostMutation for postId. TagListResponseMapper throws unless the response
     * carries the removed post's id.
     */
    override fun fetchTopicBanner(postId: Int): Single<RemovePostResponse> {
        return apolloClient.mapPagingData(
            RemovePostMutation(postId),
            TagListResponseMapper
        )
    }

    /**
     * Sends UserVoteMutation with the fixed type string "Post" and isLiking exactly as given.
     */
    override fun fetchPostList(postId: Int, isLiking: Boolean): Single<Vote> {
        return apolloClient.mapPagingData(
            UserVoteMutation(postId, "Post", isLiking),
            PostListResponseMapper
        )
    }

    override fun fetchPostPage(
        userId: Int,
        firstItems: Int,
        afterCursor: String
    ): Single<PostPaginatedResponse> {
        return apolloClient.mapSortedPagingData(
            FetchPolicy.NetworkFirst,
            PostsQuery(userId, firstItems, afterCursor),
            ProfileResponseMapper
        )
    }
}
