package analytics

/** The product-analytics destination, under the name the settings screen tracks by. */
typealias AnalyticsCategory = AnalyticsEvents

/** Events sent from the profile and its settings. */
val AnalyticsEvents.PROFILE: AnalyticsEvents get() = this
