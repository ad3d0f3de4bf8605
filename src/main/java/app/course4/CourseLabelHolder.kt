package app.course4

/**
 * labelFunction refers to the single CourseLabelFunction object.
 */
object CourseLabelHolder {

    /**
     * Returns course label based on is basic course, is specialization or is guided project
     * */
    val labelFunction = CourseLabelFunction

    /** The same label, called by the name the course content's events use. */
    fun courseTypeLabel(isBasic: Boolean, isSpecialization: Boolean, isGuidedProject: Boolean): String =
        labelFunction(isBasic, isSpecialization, isGuidedProject)
}
