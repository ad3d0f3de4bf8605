/*
 * Holds a TopicApi and an ErrorMapper, with Params naming a topic by id.
 */
package app.content

import apierror.ErrorMapper
import app.remote2.TopicApi

class TopicUseCase2(
    private val repository: TopicApi,
    private val errorParser: ErrorMapper,
) {

    data class Params(
        val topicId: Int,
    )
}
