/*
 * After a successful vote change, publishes the item id and topic id as strings to the like
 * changes channel through publishSecondEvent. The Vote itself is ignored.
 */
package app.sync

import app.content3.Vote
import io.reactivex.rxjava3.functions.Consumer

class LikeSaveSyncCallback<T>(private val id: Int, private val topicId: Int, private val repository: ContentRepository) : Consumer<Vote> {

    override fun accept(result: Vote) {
        val data = mapOf(
            "SYNC_ID_KEY" to id.toString(),
            "SYNC_TOPIC_ID_KEY" to topicId.toString()
        )
        repository.syncEventDataSource.publishSecondEvent("LIKE_CHANGES_CHANNEL", data)
    }
}
