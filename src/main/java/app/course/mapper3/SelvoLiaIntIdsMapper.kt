package app.course.mapper3

import extensions.orZero
import org.dalririx.persistence.persistence.entities.SelvoLiaRealm

/**
 * Ids go through orZero so the result is List<Int> rather than List<Int?>.
 */
object SelvoLiaIntIdsMapper : ua.i_2<List<SelvoLiaRealm>, List<Int>> {
    override fun apply(courses: List<SelvoLiaRealm>): List<Int> = courses.map { it.id.orZero() }
}
