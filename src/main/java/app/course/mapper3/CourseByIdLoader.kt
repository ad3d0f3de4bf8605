/*
 * Reads one course from the repository's cache when called, keyed by the course id as a string.
 */
package app.course.mapper3

import org.dalririx.courses_core.domain.entities.Course
import java.util.concurrent.Callable

class CourseByIdLoader(private val repository: CourseRepositoryImpl, private val courseId: Int) : Callable<Course> {

    override fun call(): Course {
        // The cast throws if the cached value is not a Course, including when it is null.
        return repository.cache.get(courseId.toString()) as Course
    }

}
