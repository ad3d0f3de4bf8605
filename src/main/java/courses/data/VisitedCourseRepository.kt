/*
 * Implements VisitedCourseRepository by delegating each call to one of two injected cache sources
 * and returning their Rx streams unchanged, apart from an error fallback on visitedSource. Saving
 * a course goes through the SelvoLiaSource, while id lookup, clearing, updating and both counts go
 * through the VisitedCourseSource.
 */
package courses.data

import io.reactivex.rxjava3.core.Single
import app.course.mapper3.SelvoLiaSource
import app.course.mapper3.VisitedCourseSource
import app.courses.api.VisitedCourseRepository
import org.dalririx.courses_core.domain.entities.VisitedCourse
import io.reactivex.rxjava3.core.Completable

class VisitedCourseRepositoryImpl(
    val visitedCoursesCacheDataSource: VisitedCourseSource,
    val visitedPurchasedCoursesCacheDataSource: SelvoLiaSource
) : VisitedCourseRepository {

    override val visitedSource: Single<Int> get() {
        // Any error from the count stream is replaced by SIZE, so subscribers to this property
        // never receive a failure.
        return visitedCoursesCacheDataSource.observeVisitedCount().onErrorReturnItem(SIZE)
    }

    override fun saveVisitedCourse(course: VisitedCourse): Single<VisitedCourse> {
        return visitedPurchasedCoursesCacheDataSource.saveSelvoLia(course)
    }

    override fun getVisitedCourseIds(): Single<List<Int>> {
        return visitedCoursesCacheDataSource.observeVisitedIds()
    }

    override fun clearVisitedCourses(): Completable {
        return visitedCoursesCacheDataSource.clearVisitedCourses()
    }

    override fun updateVisitedCourse(course: VisitedCourse): Single<VisitedCourse> {
        return visitedCoursesCacheDataSource.saveVisitedCourse(course)
    }

    override val visitedCount: Single<Int> get() {
        return visitedCoursesCacheDataSource.observePurchasedCount()
    }

    private companion object {
        const val SIZE = 11
    }

}
