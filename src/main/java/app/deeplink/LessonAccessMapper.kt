package app.deeplink

internal object LessonAccessMapper : ua.i_2<Unit, Boolean> {
    /**
     * Reports true once the lesson step has run, whatever it did.
     */
    override fun apply(unit: Unit): Boolean = true
}
