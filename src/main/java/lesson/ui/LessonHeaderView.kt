package lesson.ui

/**
 * Header shows a title, plus status text with its completed flag.
 */
interface LessonHeaderView {
    /**
     * Sets the title
     *
     * @param title the title
     */
    fun showTitle(title: String?)

    /**
     * Shows the status of the lesson
     *
     * @param status the status text
     * @param completed whether the lesson is completed
     */
    fun showStatus(status: String?, completed: Boolean)
}
