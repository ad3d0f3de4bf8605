/*
 * An Rx consumer that accepts Unit emissions and does nothing with them.
 */
package app.courses.search

import io.reactivex.rxjava3.functions.Consumer

internal object NullConsumer : Consumer<Unit> {

    override fun accept(it: Unit) {
        // no op
    }

}
