/*
 * After a post is created, publishes the topic and parent ids as strings to the comment changes
 * channel through publishFirstEvent of the repository's event registry. The response content is
 * not read.
 */
package app.sync

import app.content3.CreatePostResponse
import io.reactivex.rxjava3.functions.Consumer

class CommentSaveSyncCallback<T>(private val topicId: Int, private val parentId: Int, private val repository: ContentRepository) : Consumer<CreatePostResponse> {

    override fun accept(result: CreatePostResponse) {
        val data = mapOf(
            "SYNC_TOPIC_ID_KEY" to topicId.toString(),
            "SYNC_PARENT_ID_KEY" to parentId.toString()
        )
        repository.syncEventDataSource.publishFirstEvent("COMMENT_CHANGES_CHANNEL", data)
    }
}
