package app.listevents

// ---- data class CourseAlreadyInTheListEvent(val listId: Int) : ListEvent() ----
data class CourseAlreadyInTheListEvent(val listId: Int) : ListEvent() {

    /**
     * Replaces the generated toString; new properties will not appear automatically.
     */
    override fun toString(): String {
        return "CourseAlreadyInTheListEvent(listId=$listId)"
    }
}
