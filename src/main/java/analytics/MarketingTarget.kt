package analytics

/** The destination of the marketing events and user attributes: the Customer.io one. */
typealias MarketingTarget = AppDestination
