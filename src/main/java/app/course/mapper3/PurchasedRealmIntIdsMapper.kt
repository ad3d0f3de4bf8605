package app.course.mapper3

import extensions.orZero
import org.dalririx.persistence.persistence.entities.SelvoLiaRealm

/**
 * Same output as SelvoLiaIntIdsMapper; the result lists the ids just saved.
 */
object PurchasedRealmIntIdsMapper : ua.i_2<List<SelvoLiaRealm>, List<Int>> {
    override fun apply(selvoLiaRealm: List<SelvoLiaRealm>): List<Int> = selvoLiaRealm.map { it.id.orZero() }
}
