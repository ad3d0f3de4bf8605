/*
 * Contract for visited-course storage: save a course, read visited ids and counts, read a
 * purchased count, and clear the stored data.
 */
package app.course.mapper3

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.VisitedCourse

interface VisitedCourseSource {
    fun saveVisitedCourse(visitedCourse: VisitedCourse): Single<VisitedCourse>
    fun observeVisitedIds(): Single<List<Int>>
    fun observeVisitedCount(): Single<Int>
    fun clearVisitedCourses(): Completable
    fun observePurchasedCount(): Single<Int>
}
