package app.courses.ui

import apierror.ErrorMapper
import app.courses.api.CourseRepository

class TopicCoursesUseCase(
    val repository: CourseRepository,
    val errorParser: ErrorMapper
) {
    /**
     * Parameters are just the topic id, compared by value.
     */
    data class Params(val topicId: Int)
}
