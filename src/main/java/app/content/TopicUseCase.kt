package app.content

import apierror.ErrorMapper
import app.remote2.TopicApi

class TopicUseCase(
    val repository: TopicApi,
    private val errorParser: ErrorMapper
) {

    /**
     * Keyed by topic id alone, with no paging fields.
     */
    data class Params(
        val topicId: Int
    )

    /** The topic to load, by id. */
    data class TopicIdParams(val topicId: Int)

    /** Maps a failed request's error to the app's errors. */
    val errorMapper: ErrorMapper get() = errorParser
}
