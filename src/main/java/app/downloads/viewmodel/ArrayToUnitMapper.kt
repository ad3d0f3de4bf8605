package app.downloads.viewmodel

import ua.i_2

/**
 * Ignores the array, empty or not, and always yields Unit.
 */
object ArrayToUnitMapper: i_2<Array<Any>, Unit> {
    override fun apply(t: Array<Any>) {
    }
}
