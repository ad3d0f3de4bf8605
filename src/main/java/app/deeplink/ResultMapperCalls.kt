package app.deeplink

import app.billing.mapper.SubscriptionPlanMapper
import app.domain.model.PlanPrice
import app.domain.model.SubscriptionStatus
import app.subscription3.SubscriptionPlansDependencies

// The plan mapping's calls, under the names ResultMapper uses.

/** The mapper of the user's subscription and the plans' prices. */
internal val SubscriptionPlansDependencies.planMapper: SubscriptionPlanMapper get() = planSubscriptionAndPriceMapper

/** The details of [status] with its plan looked up among [plans]. */
internal fun SubscriptionPlanMapper.map(status: SubscriptionStatus, plans: List<*>) =
    mapSubscription(status, plans.filterIsInstance<PlanPrice>())
