package app.course.rows

interface TextClickListener {
    /**
     * Receives the teacher permalink, or an empty string when there is no teacher.
     */
    fun onTextSelected(url: String)

    /**
     * A click on a user task row's author: their permalink, or an empty string when the row has
     * no user.
     */
    fun onTextClick(row: UserTaskRow) = onTextSelected(row.user?.permalink.orEmpty())
}
