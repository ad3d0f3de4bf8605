package analytics

/** The second destination of the screens' events and screen views: the marketing one. */
typealias SecondaryTarget = AppDestination
