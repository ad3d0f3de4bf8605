package app.listevents

// ---- data class CourseAdditionToTheListSecondTryErrorEvent(val listId: Int, val listName: String) : ListEvent() ----
data class CourseAdditionToTheListSecondTryErrorEvent(
    val listId: Int,
    val listName: String
) : ListEvent() {

    /**
     * Overrides the generated toString; update it if properties are added.
     */
    override fun toString(): String {
        return "CourseAdditionToTheListSecondTryErrorEvent(listId=$listId, listName=$listName)"
    }
}
