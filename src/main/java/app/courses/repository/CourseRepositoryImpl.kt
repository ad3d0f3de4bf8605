package app.courses.repository

import analytics6.CourseClickParams
import app.course.data.CourseDataSource
import io.reactivex.rxjava3.core.Single

class CourseRepositoryImpl(
    private val dataSource: CourseDataSource
) : CourseRepository {
    /**
     * Passes straight through to the data source, with no mapping or caching of its own.
     */
    override fun getCourse(
        courseId: String
    ): Single<CourseClickParams> = dataSource.fetchCourse(courseId)
}
