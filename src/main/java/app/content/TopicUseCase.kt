package app.content

import apierror.ErrorMapper
import app.remote2.TopicApi

class TopicUseCase(
    private val repository: TopicApi,
    private val errorParser: ErrorMapper
) {

    /**
     * Keyed by topic id alone, with no paging fields.
     */
    data class Params(
        val topicId: Int
    )
}
