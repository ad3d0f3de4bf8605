package app.listevents

// ---- data class CourseAdditionToTheListFirstTryErrorEvent(val courseId: Int, val listId: Int, val listName: String) : ListEvent() ----
data class CourseAdditionToTheListFirstTryErrorEvent(
    val courseId: Int,
    val listId: Int,
    val listName: String
) : ListEvent() {

    /**
     * This override replaces the generated toString; keep it in step with the properties.
     */
    override fun toString(): String {
        return "CourseAdditionToTheListFirstTryErrorEvent(courseId=$courseId, listId=$listId, " + "listName=$listName)"
    }
}
