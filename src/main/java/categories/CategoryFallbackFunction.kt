package categories

import courses.data.CoursesRepositoryImpl
import courses.data.MainCategoryMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.dalririx.persistence.persistence.dao.exception.NotStoredCourseException

/**
 * A course the device doesn't hold is read from the backend by [courseId] and answers its main
 * category; any other error goes on. [tag] is the shrunk callback's tag; this callback has one body.
 */
class CategoryFallbackFunction(val repository: CoursesRepositoryImpl, val tag: Int, val courseId: String) : Function<Any, Any> {
    override fun apply(error: Any): Any =
        if (error is NotStoredCourseException) {
            repository.remoteDataSource.getCourseById(courseId).map(MainCategoryMapper)
        } else {
            Single.error<Any>(error as Throwable)
        }
}
