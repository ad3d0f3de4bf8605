/*
 * Backs VisitedCourseSource with a visited-course persister. Saving converts a course to
 * VisitedCourseRealm and back again. Counts, ids and clearing return the persister's streams
 * unchanged.
 */
package app.course.mapper3

import app.course.mapping2.VisitedCourseMappers2
import data.VisitedCoursePersister
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.VisitedCourse
import org.dalririx.persistence.persistence.entities.VisitedCourseRealm

class VisitedCourseRepository(private val persistenceVisitedCourses: VisitedCoursePersister<VisitedCourseRealm>) : VisitedCourseSource {

    /**
     * Returns the persister's visitedCount stream as the purchased count.
     */
    override fun observePurchasedCount(): Single<Int> {
        return persistenceVisitedCourses.visitedCount
    }

    /**
     * Returns the persister's selvoLiaIds.
     */
    override fun observeVisitedCount(): Single<Int> {
        return persistenceVisitedCourses.selvoLiaIds
    }

    override fun observeVisitedIds(): Single<List<Int>> {
        // The persister's id list, emitted without changes.
        return persistenceVisitedCourses.visitedCourseIds
    }

    override fun clearVisitedCourses(): Completable {
        // Completes or fails when the persister's deleteSession does.
        return persistenceVisitedCourses.deleteSession()
    }

    override fun saveVisitedCourse(visitedCourse: VisitedCourse): Single<VisitedCourse> {
        val mapperToRealm = VisitedCourseMappers2.toRealmMapper
        val visitedCourseRealm = mapperToRealm(visitedCourse)
        // The realm object is built when this method runs, before anyone subscribes, and what
        // store emits is mapped back with VisitedCourseRealmMapper.
        return persistenceVisitedCourses.store(visitedCourseRealm).map(VisitedCourseRealmMapper)
    }
}
