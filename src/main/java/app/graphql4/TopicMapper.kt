package app.graphql4

import P3.f_2
import app.mapper3.topicMapper
import app.posts.TopicLikeAndCommentDataQuery
import org.dalririx.courses_core.domain.entities.Topic

object TopicMapper: Function1<f_2<*>, Topic> {
    override fun invoke(response: f_2<*>): Topic {
        val api = response as f_2<TopicLikeAndCommentDataQuery.Data>
        // A true a() throws; otherwise c?.topic goes to topicMapper, null or not.
        if (api.a()) throw RuntimeException()
        return topicMapper.invoke(api.c?.topic)
    }
}
