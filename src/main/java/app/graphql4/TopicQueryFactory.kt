package app.graphql4

import Da.o_2
import app.content3.ContentTranslation
import app.content3.CreatePostResponse
import app.course.models.ImagePostPaginatedResponse
import app.course.models.PostPaginatedResponse
import app.course.models.RemovePostResponse
import app.content3.Vote
import org.dalririx.courses_core.domain.entities.Post

/**
 * Method names do not match the operations behind them; ApolloTopicQueryFactory shows which query
 * or mutation each one sends.
 */
interface TopicQueryFactory {

    /**
     * List<*> is star-projected, so callers get no element type.
     */
    fun fetchTopicList(topicId: Int): o_2<List<*>>

    fun fetchTopicDetail(topicId: Int): o_2<Post>

    fun fetchTopicSummary(topicId: Int): o_2<ContentTranslation>

    fun fetchTopicFiltered(topicId: Int, content: String?, pictures: ArrayList<*>?): o_2<CreatePostResponse>

    fun fetchTopicPage(topicId: Int, firstItems: Int, afterCursor: String): o_2<ImagePostPaginatedResponse>

    fun fetchTopicBanner(postId: Int): o_2<RemovePostResponse>

    fun fetchPostList(postId: Int, isLiking: Boolean): o_2<Vote>

    fun fetchPostPage(userId: Int, firstItems: Int, afterCursor: String): o_2<PostPaginatedResponse>
}
