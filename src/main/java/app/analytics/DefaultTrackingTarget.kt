package app.analytics

import analytics.AnalyticsEvents

/**
 * The destination events go to when the caller names none: the product-analytics one.
 */
typealias DefaultTrackingTarget = AnalyticsEvents
