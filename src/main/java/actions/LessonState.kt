package actions

/** What was last done on a lesson row of the downloads list. */
sealed class LessonState {
    /** Action [type] on the row at [position]; [selected] tells whether the row is selected by it. */
    data class Action(val type: Int, val selected: Boolean, val position: Int) : LessonState()
}
