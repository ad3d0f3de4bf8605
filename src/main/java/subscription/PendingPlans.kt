package subscription

/** A plan the user's subscription is about to change to, imported here under this name. */
typealias PlusPendingPlan = app.domain.model.PendingSubscriptionPlan

/** No pending plan change, as a Plus user with a pending plan is shown. */
typealias NoPendingPlan = app.domain.model.NoSubscription
