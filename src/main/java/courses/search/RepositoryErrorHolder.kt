package courses.search

import app.courses.api.CourseRepository
import apierror.ErrorMapper
import app.content3.Result
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.Course
import rx.RxUtils

/**
 * Holds the repository and the error mapper as read-only properties, visible within the module
 * only.
 */
class RepositoryErrorHolder(val repository: CourseRepository, val errorParser : ErrorMapper) {

    /** The holder, under the name the filter screen reads its course lookups by. */
    val courseRepository: RepositoryErrorHolder get() = this

    /** The course with the given id, a failure arriving as [Result.Failure]. */
    fun getCourse(id: Int): Single<Result<Course>> = RxUtils.toResult(repository.getCourse(id))
}
