package tasks

/** Gives the result of a finished request, such as the in-app review request the rating flow waits on. */
fun interface LessonRowListener {
    fun result(): Any?
}
