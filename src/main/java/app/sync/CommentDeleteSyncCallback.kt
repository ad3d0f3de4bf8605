/*
 * After a comment removal succeeds, publishes the topic and parent ids as strings to the comment
 * changes channel through publishSecondEvent of the repository's event registry. The response
 * content is not read.
 */
package app.sync

import app.course.models.RemovePostResponse
import io.reactivex.rxjava3.functions.Consumer

class CommentDeleteSyncCallback<T>(private val topicId: Int, private val parentId: Int, private val repository: ContentRepository) : Consumer<RemovePostResponse> {

    override fun accept(result: RemovePostResponse) {
        val data = mapOf(
            "SYNC_TOPIC_ID_KEY" to topicId.toString(),
            "SYNC_PARENT_ID_KEY" to parentId.toString()
        )
        repository.syncEventDataSource.publishSecondEvent("COMMENT_CHANGES_CHANNEL", data)
    }
}
