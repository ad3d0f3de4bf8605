/*
 * Contract for topic and post operations, each returning a Single of a typed result.
 * ApolloTopicQueryFactory implements it with one Apollo operation per method.
 */
package app.graphql4

import io.reactivex.rxjava3.core.Single
import app.content3.ContentTranslation
import app.content3.CreatePostResponse
import app.course.models.ImagePostPaginatedResponse
import app.course.models.PostPaginatedResponse
import app.course.models.RemovePostResponse
import app.content3.Vote
import app.graphql.ContentItemArgument
import org.dalririx.courses_core.domain.entities.Post

interface TopicQueryFactory {

    fun fetchTopicList(topicId: Int): Single<List<*>>

    fun fetchTopicDetail(topicId: Int): Single<Post>

    fun fetchTopicSummary(topicId: Int): Single<ContentTranslation>

    /**
     * ApolloTopicQueryFactory sends CreatePostMutation here, with filter passed as the post type.
     */
    fun fetchTopicFiltered(lessonId: Int, filter: String, requestItems: List<ContentItemArgument>): Single<CreatePostResponse>

    fun fetchTopicPage(topicId: Int, firstItems: Int, afterCursor: String): Single<ImagePostPaginatedResponse>

    /**
     * Implemented with RemovePostMutation on postId.
     */
    fun fetchTopicBanner(postId: Int): Single<RemovePostResponse>

    /**
     * Implemented with UserVoteMutation, and isLiking is forwarded unchanged.
     */
    fun fetchPostList(postId: Int, isLiking: Boolean): Single<Vote>

    fun fetchPostPage(userId: Int, firstItems: Int, afterCursor: String): Single<PostPaginatedResponse>
}
