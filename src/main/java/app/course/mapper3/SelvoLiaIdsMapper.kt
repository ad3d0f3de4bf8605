package app.course.mapper3

import org.dalririx.persistence.persistence.entities.SelvoLiaRealm

/**
 * Ids stay nullable so they match the List<Int?> that NotPurchasedCoursesFilter expects.
 */
object SelvoLiaIdsMapper : ua.i_2<List<SelvoLiaRealm>, List<Int?>> {
    override fun apply(list: List<SelvoLiaRealm>): List<Int?> = list.map { it.id }
}
