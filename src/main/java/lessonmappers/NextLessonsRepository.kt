package lessonmappers

import app.courses.api.CourseRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.Course

/**
 * The landing's next-lesson reads: [remoteSource] fetches the course with its lessons, [courses]
 * knows the lesson the user watched last, and [schedulers] is where the results are delivered.
 */
class NextLessonsRepository(
    val remoteSource: NextLessonsSource,
    val courses: CourseRepository,
    val schedulers: Scheduler,
)

/** Fetches a course with its units and lessons from the network, by the id as text. */
class NextLessonsSource(private val courses: CourseRepository) {
    fun getNextLessons(courseId: String): Single<Course> = courses.fetchCourse(courseId.toInt(), true)
}
