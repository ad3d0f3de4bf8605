package app.aldaren

/** What the action area of an owned course card offers. */
enum class CourseCardState {
    IDLE,
    STARTED_RESUMED,
    STARTED_WITH_LOSS
}
