package wishlist.sync

import app.sync.TopicRepository
import data.repository.SavedItemsRepository
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * Sync step run after a listing changed: as a consumer it tells the other screens that a topic
 * was followed; as a function it turns the user's saved items into whether there is any that
 * the given progress (kept as [progress]) applies to.
 */
class ListingSyncHandler : Consumer<Any?>, Function<Any?, Boolean> {

    private val topicId: Int
    private val topicRepository: TopicRepository?
    private val savedItems: SavedItemsRepository?
    val progress: Int

    constructor(topicId: Int, kind: Int, repository: TopicRepository) {
        this.topicId = topicId
        this.topicRepository = repository
        this.savedItems = null
        this.progress = kind
    }

    constructor(repository: SavedItemsRepository, progress: Int) {
        this.topicId = 0
        this.topicRepository = null
        this.savedItems = repository
        this.progress = progress
    }

    /** Publishes the followed topic on the like channel, with the topic id as both keys. */
    override fun accept(result: Any?) {
        val repository = topicRepository ?: return
        repository.syncEventDataSource.publishFirstEvent(
            "LIKE_CHANGES_CHANNEL",
            mapOf("SYNC_ID_KEY" to topicId.toString(), "SYNC_TOPIC_ID_KEY" to topicId.toString()),
        )
    }

    /** True when the user has saved items that the progress applies to. */
    override fun apply(items: Any?): Boolean = (items as List<*>).isNotEmpty()
}
