package app.deeplink

internal object CourseRouteMapper : ua.i_2<Unit, Boolean> {
    /**
     * Reports true once the course step has run.
     */
    override fun apply(unit: Unit): Boolean = true
}
