package app.content

import apierror.ErrorMapper
import app.remote2.TopicApi

class TopicDetailUseCase(
    private val repository: TopicApi,
    private val errorParser: ErrorMapper
) {

    /**
     * Takes only a topic id; the repository is a TopicApi.
     */
    data class Params(
        val topicId: Int
    )
}
