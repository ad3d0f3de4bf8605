package app.content

import apierror.ErrorMapper
import app.remote2.TopicApi

class TopicSummaryUseCase(
    private val repository: TopicApi,
    private val errorParser: ErrorMapper
) {

    /**
     * Topic id is the sole input; no page size or cursor.
     */
    data class Params(
        val topicId: Int
    )
}
