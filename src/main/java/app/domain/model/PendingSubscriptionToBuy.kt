package app.domain.model

/** The plan state stored while a chosen subscription waits to be bought. */
typealias PendingSubscriptionToBuy = PlanState
