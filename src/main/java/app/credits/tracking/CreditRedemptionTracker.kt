package app.credits.tracking

import app.courses.mapper.ProductAttributes
import app.tracking9.EventTracker
import analytics.AnalyticsEvents
import app.credits.CreditRedemptionParams
import creditmapping.toEventParams

/**
 * Exposes eventsTracker publicly; built from an EventTracker and a ProductAttributes mapper.
 */
class CreditRedemptionTracker(
    val eventsTracker: EventTracker,
    creditRedemptionMapper: ProductAttributes,
) {
    /** The events tracker, under the name the course landing reads it by. */
    val analytics: EventTracker get() = eventsTracker

    /** A credit was redeemed for the course the params describe. */
    fun trackOnCreditRedemptionSuccess(params: CreditRedemptionParams) =
        eventsTracker.track(AnalyticsEvents, "credit_redemption_completed", *params.toEventParams(null))

    /** A credit redemption failed; a null error is sent as an empty error name. */
    fun trackOnCreditRedemptionFailed(error: Throwable?, params: CreditRedemptionParams) =
        eventsTracker.track(AnalyticsEvents, "credit_redemption_failed", *params.toEventParams(null), "error_name" to error?.message.orEmpty())
}
