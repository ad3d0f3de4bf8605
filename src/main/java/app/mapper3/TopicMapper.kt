/*
 * Builds a domain Topic holding only like and comment data, delegating the latest post and voters
 * to the mappers in TopicMappers.
 */
package app.mapper3

import app.posts.TopicLikeAndCommentDataQuery
import org.dalririx.courses_core.domain.entities.Topic

internal object TopicMapper : Function1<TopicLikeAndCommentDataQuery.Topic2?, Topic> {
    override fun invoke(p1: TopicLikeAndCommentDataQuery.Topic2?): Topic {
        return Topic(
            id = p1?.id,
            likesCount = p1?.accumulatedVotesCount,
            commentsCount = p1?.publishedPostsCount,
            latestPost = p1?.latestPost.let { TopicMappers.latestPostMapper.invoke(it) },
            votedByUser = p1?.votedByUser,
            latestVotes = p1?.latestVotes?.map { TopicMappers.userMapper.invoke(it) }
        )
    }
}
