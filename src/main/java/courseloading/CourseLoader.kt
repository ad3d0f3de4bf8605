package courseloading

import app.course.mapper3.CourseRepositoryImpl
import java.util.concurrent.Callable
import org.dalririx.courses_core.domain.entities.Course

/**
 * Loads one course by id from the local course store, on the thread that calls it.
 */
class CourseLoader(val courseRepository: CourseRepositoryImpl, val courseId: Int) : Callable<Course> {
    override fun call(): Course = courseRepository.getCourse(courseId).blockingGet()
}
