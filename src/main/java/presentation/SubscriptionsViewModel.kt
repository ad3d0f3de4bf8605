package presentation

/**
 * The view model of the Plus subscription screen (ManageSubscriptionFragment), under the name the
 * subscriptions module registers it by.
 */
internal typealias SubscriptionsViewModel = app.subscription.upgrade.PlanSubscriptionViewModel
