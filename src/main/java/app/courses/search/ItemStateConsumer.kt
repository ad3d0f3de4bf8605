/*
 * A success consumer for Unit streams that ignores the value it receives.
 */
package app.courses.search

import io.reactivex.rxjava3.functions.Consumer

internal object ItemStateConsumer : Consumer<Unit> {
    override fun accept(trackItem: Unit) = Unit
}
