package app.courses

import app.courses.api.CourseRepository
import app.storage4.TimestampSecondsStore
import app.util3.RelativeDateFormatter

/**
 * dateUtils is a plain parameter, never kept as a property.
 */
class NewCoursesUseCase(
    val coursesRepository: CourseRepository,
    val getNewCoursesTimestampStorage: TimestampSecondsStore,
    dateUtils: RelativeDateFormatter
) {

    /** The timestamp store and the repository, under the names the splash handler reads. */
    val storage: TimestampSecondsStore get() = getNewCoursesTimestampStorage
    val repository: CourseRepository get() = coursesRepository

    companion object
}
