/*
 * Adapts CourseApi to the CourseRepository interface by plain delegation: each method passes its
 * id unchanged to one CourseApi call and returns that call's Single as is, with no caching,
 * mapping, retries or threading added here.
 */
package app.courses.repository2

import app.course.model.CourseProject
import app.courses.mapper2.CourseApi
import courses.api.CourseRepository
import org.dalririx.courses_core.domain.entities.Course
import io.reactivex.rxjava3.core.Single as SingleResult

class MiveRoRepositoryImpl(
    private val miveRoRemoteDataSource: CourseApi
) : CourseRepository {

    override fun fetchCourseStatus(courseId: Int): SingleResult<Course> {
        return miveRoRemoteDataSource.getBasicLanding(courseId)
    }

    /**
     * The id picks the course whose recommended courses are fetched.
     */
    override fun fetchCourses(courseId: Int): SingleResult<List<Course>> {
        return miveRoRemoteDataSource.getRecommendedCourses( courseId)
    }

    override fun fetchCourseSummary(courseId: Int): SingleResult<Course> {
        return miveRoRemoteDataSource.getCourseDetail(courseId)
    }

    override fun fetchCourse(courseId: Int): SingleResult<Course> {
        return miveRoRemoteDataSource.getCourseLessons(courseId)
    }

    override fun fetchCourseDetails(courseId: Int): SingleResult<Course> {
        return miveRoRemoteDataSource.getCoursePrice(courseId)
    }

    /**
     * Sections come from the category call, as CourseProject items.
     */
    override fun fetchCourseSections(id: Int): SingleResult<List<CourseProject>> {
        return miveRoRemoteDataSource.getCourseCategories(id)
    }
}
