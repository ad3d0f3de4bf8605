package courseids

import courses.data.CoursesRepositoryImpl
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.domain.entities.Course

/**
 * Answers the stored courses when the device holds every one of [courseIds] and [refresh] is off;
 * otherwise reads those courses from the backend and keeps each on the device. [tag] is the shrunk
 * callback's tag; this callback has one body.
 */
class CourseIdsFunction(
    val tag: Int,
    val courseIds: List<*>,
    val repository: CoursesRepositoryImpl,
    val refresh: Boolean
) : Function<Any, Single<List<Course>>> {
    override fun apply(stored: Any): Single<List<Course>> {
        val storedCourses = (stored as List<*>).filterIsInstance<Course>()
        if (!refresh && storedCourses.size == courseIds.size) {
            return Single.just(storedCourses)
        }
        val ids = ArrayList<Int?>(courseIds.mapNotNull { it?.toString()?.toIntOrNull() })
        return repository.remoteDataSource.observeCoursesByIds(ids).flatMap { courses ->
            Observable.fromIterable((courses as List<*>).filterIsInstance<Course>())
                .concatMapSingle { repository.cacheSource.saveCourse(it) }
                .toList()
        }
    }
}
