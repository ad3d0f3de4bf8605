package app.deeplink

/**
 * Maps the navigation step's Unit to true as the handle result.
 */
internal object ForumUnitToTrue : ua.i_2<Unit, Boolean> {
    override fun apply(unit: Unit) = true
}
