package app.course.mapper3

import app.util.orZero
import org.dalririx.persistence.persistence.entities.SelvoLiaRealm
import io.reactivex.rxjava3.functions.Function

/**
 * Same output as SelvoLiaIntIdsMapper; the result lists the ids just saved.
 */
object PurchasedRealmIntIdsMapper : Function<List<SelvoLiaRealm>, List<Int>> {
    override fun apply(selvoLiaRealm: List<SelvoLiaRealm>): List<Int> = selvoLiaRealm.map { it.id.orZero() }
}
