package app.deeplink

/**
 * Turns the combiner's Unit into true so handle returns true after navigation.
 */
internal object TopicUnitToTrue : ua.i_2<Unit, Boolean> {
    override fun apply(unit: Unit) = true
}
