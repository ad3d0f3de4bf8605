package billingevents

/** Billing connected: the purchases already made are queried. */
typealias BillingPurchasesQuery = app.purchase6.BillingConnected

/** Billing disconnected or failed to connect: the connection is tried again. */
typealias BillingRetryConnection = app.purchase6.BillingDisconnected
