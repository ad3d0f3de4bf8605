/*
 * Passes each course lookup straight to the data source's fetchCourse and returns its result with
 * no mapping.
 */
package app.courses.repository

import analytics6.CourseClickParams
import app.course.data.CourseDataSource
import ra.o_2

class CourseRepositoryImpl(
    private val dataSource: CourseDataSource
) : CourseRepository {
    override fun getCourse(
        courseId: String
    ): o_2<CourseClickParams> = dataSource.fetchCourse(courseId)
}
