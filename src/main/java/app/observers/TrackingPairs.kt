package app.observers

import app.tracking.LandingCourseTracker

/**
 * One product attribute of a purchase-start event under its "product_attributes." key, as the
 * course landing's tracker builds them.
 */
fun LandingCourseTracker.Companion.trackingPair(value: Any?, name: String): Pair<String, Any?> =
    LandingCourseTracker.productAttribute(value, name)
