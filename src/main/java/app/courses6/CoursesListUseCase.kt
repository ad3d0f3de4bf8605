package app.courses6

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import app.courses.api.CourseRepository

/**
 * Both dependencies are exposed as public properties.
 */
class CoursesListUseCase(val coursesRepository: CourseRepository, val errorParser: ErrorMapper) {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
    /** The repository under the name its callers read it by. */
    val repository: CourseRepository get() = coursesRepository
    /** [schedulers] under the name the Plus unlock reads it by. */
    val scheduler: Scheduler get() = schedulers

}
