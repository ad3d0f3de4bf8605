package handlers

import io.reactivex.rxjava3.functions.Consumer

/**
 * Receives the answer to a project like. The screen published the liked state before the request,
 * so the answer changes nothing.
 */
class LikeResultConsumer : Consumer<Any> {
    override fun accept(t: Any) {
        // Nothing to do
    }
}
