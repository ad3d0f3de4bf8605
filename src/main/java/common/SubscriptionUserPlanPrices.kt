package common

/** A user, one of their subscription ids and the plan prices, carried together through a zip. */
typealias SubscriptionUserPlanPrices<A, B, C> = Triple<A, B, C>
