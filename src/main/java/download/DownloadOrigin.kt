package download

import app.course4.CourseLabelHolder

/** Where a lesson download was started from, as sent with its tracking event. */
enum class DownloadOrigin(val trackingValue: String) {
    DOWNLOADED_COURSE("downloaded_course")
}

/** The course type label of a download's tracking event. */
fun downloadType(isBasic: Boolean, isSpecialization: Boolean, isGuidedProject: Boolean): String =
    CourseLabelHolder.labelFunction(isBasic, isSpecialization, isGuidedProject)
