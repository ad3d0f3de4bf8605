package app.course4

/**
 * labelFunction refers to the single CourseLabelFunction object.
 */
object CourseLabelHolder {

    /**
     * Returns course label based on is basic course, is specialization or is guided project
     * */
    val labelFunction = CourseLabelFunction
}
