package courses.api

import app.course.model.CourseProject
import org.dalririx.courses_core.domain.entities.Course
import ra.o_2

/**
 * Course data source; every call wraps its result in o_2, including single courses.
 */
interface CourseRepository {
    fun fetchCourses(pageSize: Int): o_2<List<Course>>

    fun fetchCourseDetails(courseId: Int): o_2<Course>

    fun fetchCourse(id: Int): o_2<Course>

    fun fetchCourseSections(id: Int): o_2<List<CourseProject>>

    fun fetchCourseStatus(courseId: Int): o_2<CourseState>
    fun fetchCourseSummary(courseId: Int): o_2<CourseSummary>
}
