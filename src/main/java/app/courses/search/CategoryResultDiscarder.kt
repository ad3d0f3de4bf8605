package app.courses.search

import functions.Consumer

/**
 * Ignores the result; this consumer has no effect.
 */
object CategoryResultDiscarder : Consumer<Unit> {
    override fun accept(result: Unit) {
        /*no-op*/
    }
}
