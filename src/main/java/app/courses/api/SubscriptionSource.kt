package app.courses.api

import streams.Stream
import org.dalririx.courses_core.domain.entities.Area

interface SubscriptionSource {
    /**
     * Star-projected, so consumers read elements only as Any? here.
     */
    val subscription: Stream<*>

    /** The course areas that [subscription] answers, as the catalogue search reads them. */
    @Suppress("UNCHECKED_CAST")
    fun getAreas(): Stream<List<Area>> = subscription.map { it as List<Area> }
}
