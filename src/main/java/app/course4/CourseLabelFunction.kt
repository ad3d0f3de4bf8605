package app.course4

object CourseLabelFunction : (Boolean, Boolean, Boolean) -> String {

    /**
     * Returns course label based on is basic course, is specialization or is guided project
     * */
    override fun invoke(isBasicCourse: Boolean, isSpecialization: Boolean, isGuidedProject: Boolean): String = when {
        // Checked in order, so (true, true, false) gives "Specialization"; all false gives
        // "Originals".
        isGuidedProject -> "Guided project"
        isSpecialization -> "Specialization"
        isBasicCourse -> "Basic"
        else -> "Originals"
    }
}
