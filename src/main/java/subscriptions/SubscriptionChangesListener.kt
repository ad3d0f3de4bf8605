package subscriptions

import analytics3.EventStreamRegistry

/** Tells the rest of the app, over [eventBus], that the Plus subscription changed. */
class SubscriptionChangesListener(val eventBus: EventStreamRegistry)
