/*
 * After a successful vote, publishes the topic id under both the item id key and the topic id key
 * to the like changes channel through publishFirstEvent.
 */
package app.sync

import app.content3.Vote
import io.reactivex.rxjava3.functions.Consumer

class TopicFollowSyncCallback<T>(private val topicId: Int, private val repository: TopicRepository) : Consumer<Vote> {

    override fun accept(result: Vote) {
        val data = mapOf(
            "SYNC_ID_KEY" to topicId.toString(),
            "SYNC_TOPIC_ID_KEY" to topicId.toString()
        )
        repository.syncEventDataSource.publishFirstEvent("LIKE_CHANGES_CHANNEL", data)
    }
}
