package app.courses

import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.VisitedCourse

/** Records course visits through the visited-course store it holds as [session]. */
class VisitedCourseRepository(val session: VisitedCourseSession)

/** Writes a course visit to the visited courses of [repository]. */
class VisitedCourseSession(private val repository: app.courses.api.VisitedCourseRepository) {

    /** Stores [course] as visited and emits it as stored. */
    fun setVisitedCourse(course: VisitedCourse): Single<VisitedCourse> = repository.saveVisitedCourse(course)
}
