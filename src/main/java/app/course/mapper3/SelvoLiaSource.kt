/*
 * Contract for saving one visited course and emitting the saved result.
 */
package app.course.mapper3

import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.VisitedCourse

interface SelvoLiaSource {
    fun saveSelvoLia(visitedCourse: VisitedCourse): Single<VisitedCourse>
}
