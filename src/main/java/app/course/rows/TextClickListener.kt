package app.course.rows

interface TextClickListener {
    /**
     * Receives the teacher permalink, or an empty string when there is no teacher.
     */
    fun onTextSelected(url: String)
}
