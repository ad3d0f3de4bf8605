package app.content

import apierror.ErrorMapper
import app.remote2.TopicApi

/**
 * Pages course items through TopicApi; errorParser maps the failures.
 */
class CourseItemsUseCase(
    private val repository: TopicApi,
    private val errorParser: ErrorMapper,
) {

    data class Params(
        val courseId: Int,
        val firstItems: Int = 12,
        val endCursor: String,
    )
}
