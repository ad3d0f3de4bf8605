package course.landing.listeners

import app.course4.LandingCourseParams
import app.tracking.LandingCourseTracker

/** The course's landing attributes as the tab click events send them. */
internal fun LandingCourseTracker.Companion.buildCourseProperties(params: LandingCourseParams): Array<Pair<String, Any?>> =
    buildProductAttributes(params)
