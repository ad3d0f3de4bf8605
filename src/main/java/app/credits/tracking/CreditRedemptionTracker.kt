package app.credits.tracking

import app.courses.mapper.ProductAttributes
import app.tracking9.EventTracker

/**
 * Exposes eventsTracker publicly; built from an EventTracker and a ProductAttributes mapper.
 */
class CreditRedemptionTracker(
    val eventsTracker: EventTracker,
    creditRedemptionMapper: ProductAttributes,
) {
    /** The events tracker, under the name the course landing reads it by. */
    val analytics: EventTracker get() = eventsTracker
}
