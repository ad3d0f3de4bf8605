package courses.data

import Da.r_2
import app.course.mapper3.SelvoLiaSource
import app.course.mapper3.VisitedCourseSource
import app.courses.api.VisitedCourseRepository
import org.dalririx.courses_core.domain.entities.VisitedCourse
import ra.b_2
import ra.o_2

/**
 * Each call is passed straight to one of the two cache sources; this class does no mapping or
 * merging of its own.
 */
internal class VisitedCourseRepositoryImpl(
    val visitedCoursesCacheDataSource: VisitedCourseSource,
    val visitedPurchasedCoursesCacheDataSource: SelvoLiaSource
) : VisitedCourseRepository {

    override fun getVisitedSource(): r_2<List<VisitedCourse>> {
        return visitedCoursesCacheDataSource.observeVisitedCount().h(SIZE)
    }

    override fun saveVisitedCourse(course: VisitedCourse): o_2<VisitedCourse> {
        return visitedPurchasedCoursesCacheDataSource.saveSelvoLia(course)
    }

    /**
     * Ids are read from the visited-course source without SIZE being applied.
     */
    override fun getVisitedCourseIds(): o_2<List<Int>> {
        return visitedCoursesCacheDataSource.observeVisitedIds()
    }

    /**
     * Only the visited-course source is cleared. The purchased-course source is left untouched.
     */
    override fun clearVisitedCourses(): b_2 {
        return visitedCoursesCacheDataSource.clearVisitedCourses()
    }

    override fun updateVisitedCourse(course: VisitedCourse): o_2<VisitedCourse> {
        return visitedCoursesCacheDataSource.saveVisitedCourse(course)
    }

    override fun getVisitedCount(): o_2<Int> {
        return visitedCoursesCacheDataSource.observePurchasedCount()
    }

    private companion object {
        const val SIZE = 11
    }

}
