/*
 * Declares operations on VisitedCourse records: saving and updating one record, reading the
 * visited ids as Ints, clearing all records, and exposing a result flow and a count.
 */
package app.courses.api

import org.dalririx.courses_core.domain.entities.VisitedCourse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import streams.ResultFlow

interface VisitedCourseRepository {
    val visitedSource: ResultFlow<*>
    fun saveVisitedCourse(course: VisitedCourse): Single<VisitedCourse>
    fun getVisitedCourseIds(): Single<List<Int>>
    fun clearVisitedCourses(): Completable
    fun updateVisitedCourse(course: VisitedCourse): Single<VisitedCourse>
    val visitedCount: Single<Int>
}
