package app.course.repository

import org.dalririx.courses_core.domain.entities.Post
import org.dalririx.courses_core.domain.entities.Topic
import io.reactivex.rxjava3.core.Single

/**
 * Posts and topics are each fetched by integer id, wrapped in Single.
 */
interface PostTopicSource {
    
    fun loadPost(postId: Int): Single<Post>
    
    fun loadTopic(topicId: Int): Single<Topic>
}
