package app.deeplink

internal object ProjectAccessMapper : ua.i_2<Unit, Boolean> {
    /**
     * Reports true once the projects step has run.
     */
    override fun apply(unit: Unit): Boolean = true
}
