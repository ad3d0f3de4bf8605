package usecase

import courses.data.CoursesRepositoryImpl
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.domain.entities.Course

/**
 * Keeps a course fetched from the backend in the device's course cache and passes it on as stored.
 * [tag] is the shrunk callback's tag; this callback has one body.
 */
class CourseSaveFunction(val repository: CoursesRepositoryImpl, val tag: Int) : Function<Course, Single<Course>> {
    override fun apply(course: Course): Single<Course> = repository.cacheSource.saveCourse(course)
}
