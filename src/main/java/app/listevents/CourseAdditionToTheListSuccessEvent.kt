package app.listevents

// ---- data class CourseAdditionToTheListSuccessEvent(val listName: String) : ListEvent() ----
data class CourseAdditionToTheListSuccessEvent(val listName: String) : ListEvent() {

    /**
     * Replaces the generated toString; new properties will not appear automatically.
     */
    override fun toString(): String {
        return "CourseAdditionToTheListSuccessEvent(listName=$listName)"
    }
}
