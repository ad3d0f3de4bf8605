package app.deeplink

/**
 * Reports true once navigation has run, whichever branch was taken.
 */
internal object CourseAccessMapper : ua.i_2<Any, Boolean> {
    override fun apply(unit: Any): Boolean = true
}
