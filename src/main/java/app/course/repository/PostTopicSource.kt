package app.course.repository

import org.dalririx.courses_core.domain.entities.Post
import org.dalririx.courses_core.domain.entities.Topic
import ra.o_2

/**
 * Posts and topics are each fetched by integer id, wrapped in o_2.
 */
interface PostTopicSource {
    
    fun loadPost(postId: Int): o_2<Post>
    
    fun loadTopic(topicId: Int): o_2<Topic>
}
