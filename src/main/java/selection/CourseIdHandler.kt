package selection

/** Takes the id of a course that was picked. */
fun interface CourseIdHandler {
    operator fun invoke(courseId: String)
}
