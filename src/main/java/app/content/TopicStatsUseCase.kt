package app.content

import apierror.ErrorMapper
import app.remote2.TopicApi

/**
 * Topic statistics through TopicApi, errors through errorParser.
 */
class TopicStatsUseCase(
    private val repository: TopicApi,
    private val errorParser: ErrorMapper,
) {

    /**
     * Only a topic id is needed to identify the request.
     */
    data class Params(
        val topicId: Int,
    )
}
