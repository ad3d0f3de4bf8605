/*
 * Extracts each stored purchase row's id, keeping nulls, one entry per row.
 */
package app.course.mapper3

import org.dalririx.persistence.persistence.entities.SelvoLiaRealm
import io.reactivex.rxjava3.functions.Function

object SelvoLiaIdsMapper : Function<List<SelvoLiaRealm>, List<Int?>> {
    override fun apply(list: List<SelvoLiaRealm>): List<Int?> = list.map { it.id }
}
