package app.content

import apierror.ErrorMapper
import app.remote2.CourseContentApi

class TopicPageUseCase(
    private val repository: CourseContentApi,
    private val errorParser: ErrorMapper
) {
    /**
     * firstItems defaults to 12; endCursor must always be supplied by the caller.
     */
    data class Params(
        val topicId: Int,
        val firstItems: Int = 12,
        val endCursor: String
    )
}
