package app.course.mapping2

/** Text clean-ups of the course mapping. */
object TextFormatter {
    /** A cover colour, or #eeeeee when the backend gives none (null, empty or the text "null"). */
    fun normalizeColor(color: String?): String = CourseRealmMappers2.colorOrDefault(color)
}
