/*
 * Fetches one page of a course's topics from TopicApi, passing API errors through ErrorMapper via
 * mapErrors.
 */
package app.content

import apierror.ErrorMapper
import app.course.models.TopicsPaginatedResponse
import app.remote2.TopicApi
import io.reactivex.rxjava3.core.Single
import rx.mapErrors

class CourseItemsUseCase(
    private val repository: TopicApi,
    private val errorParser: ErrorMapper,
) {

    /**
     * firstItems defaults to 12. endCursor has no default, so each caller supplies the cursor that
     * is sent to getTopicSection.
     */
    data class Params(
        val courseId: Int,
        val firstItems: Int = 12,
        val endCursor: String,
    )

    /** A page of the course's forum topics. */
    fun execute(params: Params): Single<TopicsPaginatedResponse> =
        repository.getTopicSection(params.courseId, params.firstItems, params.endCursor).mapErrors(errorParser)
}
