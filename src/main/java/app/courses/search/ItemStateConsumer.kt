package app.courses.search

/**
 * Success handler for a Unit stream. There is no value to use.
 */
internal object ItemStateConsumer : ua.e_2<Unit> {
    override fun b(trackItem: Unit) = Unit
}
