package visited

import courses.data.CoursesRepositoryImpl
import io.reactivex.rxjava3.functions.Function

/**
 * When the visited course can't be read from what the device holds, reads course [courseId] from
 * the backend. [kind] is the shrunk callback's tag; this callback has one body.
 */
class VisitedCourseFunction(val repository: CoursesRepositoryImpl, val courseId: Int, val kind: Int) : Function<Any, Any> {
    override fun apply(error: Any): Any = repository.remoteDataSource.getCourse(courseId)
}
