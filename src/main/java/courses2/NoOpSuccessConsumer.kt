/*
 * An RxJava Consumer of Unit that does nothing with the value it receives.
 */
package courses2

import io.reactivex.rxjava3.functions.Consumer

object NoOpSuccessConsumer : Consumer<Unit> {
    override fun accept(data: Unit) = Unit
}
