package courses.api

import app.course.model.CourseProject
import org.dalririx.courses_core.domain.entities.Course
import io.reactivex.rxjava3.core.Single

/**
 * Course data source; every call wraps its result in Single, including single courses.
 */
interface CourseRepository {
    fun fetchCourses(pageSize: Int): Single<List<Course>>

    fun fetchCourseDetails(courseId: Int): Single<Course>

    fun fetchCourse(id: Int): Single<Course>

    fun fetchCourseSections(id: Int): Single<List<CourseProject>>

    fun fetchCourseStatus(courseId: Int): Single<CourseState>
    fun fetchCourseSummary(courseId: Int): Single<CourseSummary>
}
