/*
 * Extracts each stored purchase row's id through orZero, giving non-nullable Ints, one per row, in
 * order.
 */
package app.course.mapper3

import app.util.orZero
import org.dalririx.persistence.persistence.entities.SelvoLiaRealm
import io.reactivex.rxjava3.functions.Function

object SelvoLiaIntIdsMapper : Function<List<SelvoLiaRealm>, List<Int>> {
    override fun apply(courses: List<SelvoLiaRealm>): List<Int> = courses.map { it.id.orZero() }
}
