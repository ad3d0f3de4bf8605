package app.topic

import io.reactivex.rxjava3.functions.Consumer

/**
 * The success consumer of loads whose result is applied elsewhere (in doOnSubscribe or the view
 * model's state), so the emitted value itself is dropped.
 */
object ResultIgnoringConsumer : Consumer<Any?> {
    override fun accept(result: Any?) = Unit
}
