package billing

/** The Play Billing manager, under the name the credit packs sheet injects it by. */
typealias BillingService = BillingManager
