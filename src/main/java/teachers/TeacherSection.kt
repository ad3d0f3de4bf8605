package teachers

/** Told which teacher of a course was clicked, by the teacher's id ("" when the course has none). */
fun interface TeacherClickListener {
    fun onTeacherClicked(teacherId: String)
}

/** A section of a screen that lists a course's teachers; clicks on a teacher go to [listener]. */
interface TeacherSection {
    val listener: TeacherClickListener?
}
