/*
 * Singleton RxJava consumer that accepts Boolean values and discards each one.
 */
package app.viewmodel4

import io.reactivex.rxjava3.functions.Consumer

object NoOpBooleanConsumer : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        // Ignored
    }
}
