package tracking

import app.domain.model.PlanPrice
import app.tracking9.EventTracker
import courses.api.service.CourseRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import types.Platform

/**
 * The Plus landing's tracking: events go to [analytics]; [planRepository] looks up the plan an event is
 * about; the lookups' subscriptions are kept in [disposables] (the view model's).
 */
class PlusSubscriptionTracker(
    val analytics: EventTracker,
    val planRepository: PlanLookup,
    val disposables: CompositeDisposable,
) {

    /** The Plus plans by id, from the plan prices of [subscriptionsRepository]. */
    class PlanLookup(private val subscriptionsRepository: CourseRepository) {
        /** Fails with NoSuchElementException when no plan has [planId]. */
        fun getPlan(planId: String): Single<PlanPrice> =
            subscriptionsRepository.clearCache().map { plans -> plans.first { plan -> plan.planId == planId } }
    }

    companion object {
        /** The properties of the "plus_landing_view" event. */
        fun landingViewParams(
            landingVersion: String,
            price: Double,
            productName: String,
            referrerPage: String,
        ): Array<Pair<String, Any?>> = arrayOf(
            "landing_version" to landingVersion,
            "price" to price,
            "product_name" to productName,
            "referrer_page" to referrerPage,
            "event_sender" to Platform.android,
        )
    }
}
