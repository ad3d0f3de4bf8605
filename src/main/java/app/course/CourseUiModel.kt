package app.course

/** What the course screens show about a course action. */
object CourseUiModel {

    /** Whether a button's action is running. */
    enum class LoadingState { IDLE, LOADING }
}
